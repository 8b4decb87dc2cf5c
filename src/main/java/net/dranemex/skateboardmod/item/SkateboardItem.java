/*
 * Handles a use action aimed at a block by placing a SkateboardEntity at the hit position, giving
 * it the stack from method_46651(1). Placement and the stack change run only when world.field_9236
 * is false. The held stack then shrinks by one unless the user's method_31549 field_7477 flag is
 * set.
 */
package net.dranemex.skateboardmod.item;

import net.dranemex.skateboardmod.SkateboardMod;
import net.dranemex.skateboardmod.entity.SkateboardEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3468;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5150;
import net.minecraft.class_5712;

public class SkateboardItem extends class_1792 implements class_5150 {
    public SkateboardItem(class_1792.class_1793 settings){
        super(settings);
    }

    /**
     * True only when method_7947 returns exactly 1; a result of 0, or of 2 and up, gives false.
     */
    public boolean method_7870(class_1799 stack) {
        return stack.method_7947() == 1;
    }

    public int method_7837() {
        return 15;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Only a result of type field_1332 goes on to placement. Any other result returns the
        // stack unchanged through method_22430.
        class_239 hitResult = method_7872(world, user, class_3959.class_242.field_1347);
        if (hitResult.method_17783() != class_239.class_240.field_1332) {
            return class_1271.method_22430(itemStack);
        } else {
            if (!world.field_9236) {
                // The cast holds because the type check above ruled out every other result type.
                class_3965 blockHit = (class_3965) hitResult;
                SkateboardEntity skateboardEntity = new SkateboardEntity(SkateboardMod.SKATEBOARD_ENTITY_TYPE, world);
                skateboardEntity.method_33574(blockHit.method_17784());
                skateboardEntity.method_36456(user.method_36454());
                skateboardEntity.setItemStack(itemStack.method_46651(1));
                // If method_8587 fails for the entity's box, method_22431 returns before spawning,
                // so nothing is added and the held stack keeps its count.
                if (!world.method_8587(skateboardEntity, skateboardEntity.method_5829())) {
                    return class_1271.method_22431(itemStack);
                }

                world.method_8649(skateboardEntity);
                world.method_43275(user, class_5712.field_28738, blockHit.method_17784());
                // Users with field_7477 set keep the stack whole; others lose one per placement,
                // so 3 becomes 2.
                if (!user.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }

                user.method_7259(class_3468.field_15372.method_14956(this));
            }
            // Also reached when field_9236 is true, where nothing was placed, with method_8608
            // passed as the flag.
            return class_1271.method_29237(itemStack, world.method_8608());
        }
    }
}
