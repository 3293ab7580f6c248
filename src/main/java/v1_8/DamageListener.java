/*
 * Shows blood to a single viewer with Bukkit's STEP_SOUND effect at the target's location.
 */
package v1_8;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;

import v1_7.DamagerListener17;

// DamagerListener17's handlers on 1.8, where all clients are 1.8 clients.
public class DamageListener extends DamagerListener17 {

	@Override
	public void playBlood(Player viewer, Player target) {
		// valueOf throws if Blood-Material names no Material constant.
		viewer.playEffect(target.getLocation(), Effect.STEP_SOUND,
				Material.valueOf(config.getString("Blood-Material")).getId());
	}
}
