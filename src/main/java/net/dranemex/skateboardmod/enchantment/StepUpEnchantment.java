/*
 * Defines a one-level enchantment that only accepts stacks whose item is a SkateboardItem. Both of
 * its values, 10 and 61, stay the same whatever level is passed in.
 */
package net.dranemex.skateboardmod.enchantment;

import net.dranemex.skateboardmod.item.SkateboardItem;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class StepUpEnchantment extends class_1887 {
    public StepUpEnchantment() {
        super(class_1887.class_1888.field_9088, class_1886.field_23747, new class_1304[0]);
    }

    @Override
    public int method_8182(int level) {
        return 10;
    }

    @Override
    public int method_20742(int level) {
        return 10 + 51;
    }

    @Override
    public int method_8183() {
        return 1;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        // Accepts a stack only when its item is a SkateboardItem, so any other item is refused.
        return stack.method_7909() instanceof SkateboardItem;
    }
}
