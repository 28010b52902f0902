// Stand-in for the core plug-in's selim.core.GameTickEvent, fired once a server tick.
package selim.core;

import org.bukkit.event.Event;

public class GameTickEvent extends Event {
}
