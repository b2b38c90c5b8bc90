package net.minecraft;

// Stand-in for Minecraft's ParticleEffect: what a particle is, by its type.
public interface class_2394 {
	class_2396<?> method_10295();
}
