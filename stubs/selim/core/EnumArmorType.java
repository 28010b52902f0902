// Stand-in for the core plug-in's selim.core.EnumArmorType.
package selim.core;

public enum EnumArmorType {
	HELMET, CHESTPLATE, LEGGINGS, BOOTS
}
