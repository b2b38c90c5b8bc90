/*
 * Hooks particle creation at its head and, while the mod is active, makes it return null for the
 * particle types tied to three switches: totem, explosion (two types) and fire smoke. Any other
 * type, or the mod off, leaves the original method to run.
 */
package de.dalravex.pvpqol.client.mixin;

import de.dalravex.pvpqol.client.PvpQolClient;
import de.dalravex.pvpqol.client.config.ModConfig;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2398;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_702.class)
public abstract class ParticleManagerMixin {

	/**
	 * Returns null before the particle is created, so nothing is added, when its type is hidden by
	 * its switch. Large smoke is what fire blocks give off.
	 */
	@Inject(method = "method_3056(Lnet/minecraft/class_2394;DDDDDD)Lnet/minecraft/class_703;", at = @At("HEAD"), cancellable = true)
	private void pvpqol$hideParticles(
			class_2394 parameters,
			double x,
			double y,
			double z,
			double velocityX,
			double velocityY,
			double velocityZ,
			CallbackInfoReturnable<class_703> cir) {
		// Returning without touching cir lets the original method add the particle.
		if (!PvpQolClient.isActive()) {
			return;
		}

		ModConfig config = PvpQolClient.config();
		// Types are compared by reference against the constants, so only those exact types match.
		class_2396<?> type = parameters.method_10295();
		if ((config.hideTotemParticles && type == class_2398.field_11220)
				|| (config.hideExplosionParticles && (type == class_2398.field_11236 || type == class_2398.field_11221))
				|| (config.hideFireSmoke && type == class_2398.field_11237)) {
			// On a cancellable injection setReturnValue also cancels, so the method ends here and
			// no particle is created.
			cir.setReturnValue(null);
		}
	}
}
