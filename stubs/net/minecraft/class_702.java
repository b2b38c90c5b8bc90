package net.minecraft;

// Stand-in for Minecraft's ParticleManager: adds every particle it is given.
public class class_702 {
	public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
			double velocityZ) {
		return new class_703();
	}
}
