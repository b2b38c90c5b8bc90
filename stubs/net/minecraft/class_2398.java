package net.minecraft;

// Stand-in for Minecraft's ParticleTypes: the ones the mod hides, and flame for the stand-in game.
public final class class_2398 {
	public static final class_2396<?> field_11220 = new class_2396<>("minecraft:totem_of_undying");
	public static final class_2396<?> field_11236 = new class_2396<>("minecraft:explosion");
	public static final class_2396<?> field_11221 = new class_2396<>("minecraft:explosion_emitter");
	public static final class_2396<?> field_11237 = new class_2396<>("minecraft:large_smoke");
	public static final class_2396<?> FLAME = new class_2396<>("minecraft:flame");
}
