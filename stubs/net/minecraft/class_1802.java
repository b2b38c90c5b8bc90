package net.minecraft;

// Stand-in for Minecraft's Items: the totem, and a few pieces of armor for the stand-in game.
public final class class_1802 {
	public static final class_1792 field_8288 = new class_1792("minecraft:totem_of_undying");
	public static final class_1792 DIAMOND_HELMET = new class_1792("minecraft:diamond_helmet");
	public static final class_1792 DIAMOND_CHESTPLATE = new class_1792("minecraft:diamond_chestplate");
	public static final class_1792 DIAMOND_LEGGINGS = new class_1792("minecraft:diamond_leggings");
	public static final class_1792 ELYTRA = new class_1792("minecraft:elytra");
}
