/*
 * On a 1.7 server, whenever a player takes damage, every online viewer whose stored Blood flag is
 * true or unset gets a step-sound world event at the damaged player's location. The block shown
 * depends on the viewer's client protocol. Any damage counts only when All-Damage-Mode is on;
 * damage from an entity always counts.
 */
package v1_7;

import com.sytaro.clientblood.Main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamagerListener17 implements Listener {

	Main plugin = Main.getMain();
	/**
	 * Captured when the listener is built during enable.
	 */
	protected FileConfiguration config = plugin.getConfig();

	/**
	 * Material.valueOf throws IllegalArgumentException when the configured name is not a Material
	 * constant name.
	 */
	public void playBlood(Player viewer, Player target) {
		final String blockName17 = config.getString("Blood-Material-V1_7");
		final String blockName18 = config.getString("Blood-Material");
		WrapperPlayServerWorldEvent17 event = new WrapperPlayServerWorldEvent17();
		event.setLocation(target.getLocation());
		event.setEffectId(Effect.STEP_SOUND.getId());
		// protocol 47 and above means a 1.8 client
		if (((CraftPlayer) viewer).getHandle().playerConnection.networkManager.getVersion() >= 47) {
			event.setData(Material.valueOf(blockName18).getId());
			event.sendPacket(viewer);
		} else {
			event.setData(Material.valueOf(blockName17).getId());
			// Older clients get the same packet four times, with relative volume not disabled.
			event.setDisableRelativeVolume(false);
			event.sendPacket(viewer);
			event.sendPacket(viewer);
			event.sendPacket(viewer);
			event.sendPacket(viewer);
		}
	}

	/**
	 * Cancelled damage plays nothing.
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player
				&& config.getBoolean("All-Damage-Mode")) {
			Player p = (Player) e.getEntity();
			for (Player viewer : Bukkit.getOnlinePlayers()) {
				// Reads the YAML, not playersBlood; the default true means viewers with no entry
				// still see blood.
				if (plugin.players
						.getBoolean(viewer.getUniqueId() + ".Blood", true)) {
					playBlood(viewer, p);
				}
			}
		}
	}

	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGH)
	public void onPlayerDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			for (Player viewer : Bukkit.getOnlinePlayers()) {
				if (plugin.players
						.getBoolean(viewer.getUniqueId() + ".Blood", true)) {
					playBlood(viewer, p);
				}
			}
		}
	}
}
