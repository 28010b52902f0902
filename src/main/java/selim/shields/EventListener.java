/*
 * Hands every entity damage event to ShieldHelper.blockDamage once this listener is registered.
 */
package selim.shields;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EventListener implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent event){
		ShieldHelper.blockDamage(event);
	}
}
