/*
 * Halves the value method_4853 returns for two sound ids, each behind its own config flag, and
 * leaves every other sound as computed.
 */
package de.dalravex.pvpqol.client.mixin;

import de.dalravex.pvpqol.client.PvpQolClient;

import net.minecraft.class_1113;
import net.minecraft.class_1140;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1140.class)
public abstract class SoundSystemMixin {

	@Inject(method = "method_4853(Lnet/minecraft/class_1113;)F", at = @At("RETURN"), cancellable = true)
	private void pvpqol$reduceSelectedSounds(class_1113 sound, CallbackInfoReturnable<Float> cir) {
		if (!PvpQolClient.isActive() || sound == null) {
			return;
		}

		// Ids are compared as full namespaced strings, so the same path under another namespace
		// does not match.
		String id = sound.method_4775().toString();
		if (PvpQolClient.config().explosionSounds && "minecraft:entity.generic.explode".equals(id)) {
			// Scales whatever the original method returned, for example 0.8 becomes 0.4; the
			// return keeps the two cases exclusive.
			cir.setReturnValue(cir.getReturnValueF() * 0.50F);
			return;
		}
		if (PvpQolClient.config().totemPopSound && "minecraft:item.totem.use".equals(id)) {
			cir.setReturnValue(cir.getReturnValueF() * 0.50F);
		}
	}
}
