package selim.pvpgame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.attribute.Attribute;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.WorldBorder;

public class GameManager extends Thread {
	// Attributes
    private static final int    RANGE = 75;
    
    private static ScheduledExecutorService scheduler;
    private static GameManager manager;
    private boolean isGameRunning;
    private boolean isPvpOn;
    
    private List<Player> participants;
    private WorldBorder border;
    
    // Public Methods
    
    public static boolean isRunning() {
        return manager != null;
    }
    
    public static boolean isPvpOn() {
        return manager != null && manager.isGameRunning && manager.isPvpOn;
    }
    
    public static List<Player> getParticipants() {
        // Returns the running game's own list, not a copy.
        return (manager == null) ? Collections.emptyList() : manager.participants;
    }
    
    /**
     * Checks all participants if they are a certain player
     * @param player The player you want to check
     * @return true if he is a participant false if not
     */
    public static boolean isParticipant(Player player) {
        return (manager != null) && manager.participants.contains(player);
    }
    
    /**
     * Removes a player as partipant
     * @param player The player you want to remove
     */
    public static void removeParticipant(Player player) {
        // participants is only created once run starts on the game thread, so it can still be null
        // right after startGame.
        if(manager == null || manager.participants == null) return;
        manager.participants.remove(player);
    }
    
    /**
     * Starts a new game
     */
    public static void startGame() {
        // A running game is ended first, so startGame never leaves two game threads running.
        if(manager != null) endGame();
        manager = new GameManager();
        PvPGame.LOGGER.info("Starte das Spiel.");
        Helper.broadcastMessage("Starte das Spiel!");
        manager.start();
    }
    
    /**
     * Force closes the currently running game
     */
    public static void endGame() {
        if(manager != null) {
            if(scheduler != null) scheduler.shutdownNow();
            manager.interrupt();
            manager = null;
            PvPGame.LOGGER.info("Beende das Spiel!");
        }
    }
    
    @Override
    public void run() {
        // Die Schritte um ein Spiel zu starten
        // 1) Alle Spieler als Teilnehmer eintragen
        // 2) Alle Spieler hochheilen
        // 3) Countdown abwarten und PvP einschalten
        
        this.isGameRunning = false;
        this.isPvpOn = false;
        this.participants = new ArrayList<Player>();
        
        for(Player player : Bukkit.getOnlinePlayers()) {
            this.participants.add(player);
            // Der Rand der Welt des ersten Spielers wird fuer das Spiel verwendet
            if(this.border == null) this.border = player.getWorld().getWorldBorder();
            player.setHealth(player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()); 
        }
        
        if(this.border != null) {
            this.border.reset();
            this.border.setCenter(0,  0);
            this.border.setSize(2 * RANGE);
            this.border.setWarningDistance(15);
            this.border.setDamageAmount(1);
            
            Helper.preloadChunksInBorder(this.border);
        }
        
        // RANGE is a half-width: the border is 150 blocks wide around 0,0, and players land within
        // 60 blocks of it, 15 inside the edge.
        Helper.spreadPlayers(this.participants, 0, 0, RANGE - 15);
        this.isGameRunning = true;
        
        Integer[] sleeps = {60, 30, 15, 15, 10, 5, 4, 3, 2, 1};
        Helper.broadcastTitle("Die Schlacht beginnt!", null, 10, 11 * 20, 10);
        Helper.broadcastMessage("Die Schlacht beginnt!");
        for(Integer pause : sleeps) {
            try {
                // The first step waits 40 ticks of 50 ms, which is 2 seconds. The rest wait whole
                // seconds, so PvP turns on after 2 + 85 = 87 seconds.
                Thread.sleep((pause == 60) ? 40 * 50 : pause * 1000);
            } catch (InterruptedException e) {
                // Das Spiel wurde beendet
                return;
            }
            Helper.broadcastTitle(ChatColor.RED + "Friendly Fire ist aus.", 
                    ChatColor.RED + "" + ChatColor.BOLD + pause, 10, 15, 10);
            Helper.broadcastTitle("Die Regeln:", 
                    ChatColor.RED + "Friendly Fire ist aus.", 0, 1, 0);
            Helper.broadcastMessage("Friendly Fire ist aus!");
        }
        
        // Created only when PvP begins, so endGame during the countdown finds no scheduler of this
        // game yet.
        scheduler = Executors.newScheduledThreadPool(5);
        this.isPvpOn = true;
        if(this.border != null) {
            this.border.setSize(10, TimeUnit.SECONDS, 900);
            this.border.setDamageAmount(2);
        }
        Helper.broadcastTitle("La bataille", "a commencee", 5, 30, 5);
        Helper.broadcastMessage("Die Schlacht beginnt!");
        for(Player player : this.participants) {
            player.setGlowing(true);
        }

        // Beendet das Spiel, sobald hoechstens ein Teilnehmer uebrig ist
        scheduler.scheduleAtFixedRate(()->{
            // Runs every 10 seconds from the start of PvP. With one or no participants left, the
            // survivor, if any, is announced and the game ends.
            if(GameManager.this.isPvpOn && GameManager.this.participants.size() <= 1) {
                for(Player player : GameManager.this.participants) {
                    Helper.broadcastTitle(player.getName() + " regiert das Universum", "Bestaetigte die Position", 
                            10, 40, 10);
                }
                scheduler.shutdownNow();
                endGame();
            }
        }, 0, 10, TimeUnit.SECONDS);
        
        // Local copy, so the lambda captures a fixed border reference.
        WorldBorder border = this.border;
        if(border != null) {
            // Weitet den Rand wieder aus, sobald er zu klein geworden ist
            scheduler.scheduleAtFixedRate(()->{
                // Below 75 blocks wide, the border widens to 160 over 100 seconds and deals more
                // damage.
                if(border.getSize() < GameManager.RANGE) {
                    border.setSize(2 * GameManager.RANGE + 10, TimeUnit.SECONDS, 100);
                    border.setDamageAmount(4);
                }
            }, 45, 45, TimeUnit.SECONDS);
        }
    }
    
    @Override
    public void interrupt() {
        // Both flags are cleared before the interrupt, so isPvpOn reports false at once while run
        // is still sleeping or tasks are pending.
        this.isGameRunning = false;
        this.isPvpOn = false;
        super.interrupt();
    }
}
