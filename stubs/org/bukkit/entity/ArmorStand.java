// Stand-in for Bukkit's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

import org.bukkit.util.EulerAngle;

public class ArmorStand extends LivingEntity {
	/**
	 * Vanilla's default right arm pose isn't zero.
	 */
	private EulerAngle rightArmPose = new EulerAngle(0, 0, 0);
	private boolean visible = true;

	public EulerAngle getRightArmPose() { return rightArmPose; }

	public void setRightArmPose(EulerAngle pose) { rightArmPose = pose; }

	public boolean isVisible() { return visible; }

	public void setVisible(boolean visible) { this.visible = visible; }
}
