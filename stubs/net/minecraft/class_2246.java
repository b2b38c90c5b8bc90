package net.minecraft;

// Stand-in for Minecraft's Blocks: fire, soul fire, and stone for the stand-in game.
public final class class_2246 {
	public static final class_2248 field_10036 = new class_2248("minecraft:fire");
	public static final class_2248 field_22089 = new class_2248("minecraft:soul_fire");
	public static final class_2248 STONE = new class_2248("minecraft:stone");
}
