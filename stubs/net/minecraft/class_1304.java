package net.minecraft;

// Stand-in for Minecraft's EquipmentSlot: head, chest, legs, feet, offhand.
public enum class_1304 {
	field_6169, field_6174, field_6172, field_6166, field_6171
}
