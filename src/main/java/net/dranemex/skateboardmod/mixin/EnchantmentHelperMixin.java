/*
 * Filters the list that method_8229 on class_1890 returns, dropping StepUpEnchantment entries
 * unless the stack is a SkateboardItem or matches class_1802.field_8529. It edits the returned
 * list in place with removeIf, so the caller gets the shortened list without a new return value
 * being set.
 */
package net.dranemex.skateboardmod.mixin;

import java.util.List;

import net.dranemex.skateboardmod.enchantment.StepUpEnchantment;
import net.dranemex.skateboardmod.item.SkateboardItem;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1889;
import net.minecraft.class_1890;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public abstract class EnchantmentHelperMixin {
    // Step Up may only be rolled for skateboards and books.
    @Inject(method = "method_8229", at = @At("RETURN"))
    private static void skateboardmod$restrictStepUpRolls(int power, class_1799 stack, boolean treasureAllowed, CallbackInfoReturnable<List<class_1889>> cir) {
        // Filtering runs only when both checks fail, so a SkateboardItem stack keeps its
        // StepUpEnchantment entries.
        if (!(stack.method_7909() instanceof SkateboardItem) && !stack.method_31574(class_1802.field_8529)) {
            List<class_1889> validEntries = cir.getReturnValue();
            validEntries.removeIf(entry -> entry.field_9093 instanceof StepUpEnchantment);
        }
    }
}
