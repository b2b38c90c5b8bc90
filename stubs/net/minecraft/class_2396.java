package net.minecraft;

// Stand-in for Minecraft's ParticleType, known by its id; a simple type is its own effect.
public record class_2396<T extends class_2394>(String id) implements class_2394 {
	@Override
	public class_2396<?> method_10295() {
		return this;
	}

	@Override
	public String toString() {
		return id;
	}
}
