/*
 * Implements a rideable board entity that a player steers through setInputs. Each tick it first
 * interpolates toward a received position and sets the step height. It then advances the ollie and
 * landing counters. On the side where method_5787 holds, it decays velocity and applies gravity,
 * and on the client it applies steering, the ollie jump, thrust and the speed cap before moving.
 * On the server it breaks in water and lays frosted ice. The synced item stack carries the
 * enchantments, supplies the dropped item and is saved as NBT, while the synced ollie flag lets
 * both sides agree on the jump state.
 */
package net.dranemex.skateboardmod.entity;

import net.dranemex.skateboardmod.SkateboardMod;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2360;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3726;

import org.jetbrains.annotations.Nullable;

public class SkateboardEntity extends class_1297 {
    /**
     * Synced stack the board came from: its enchantments set the step height and frost walking, it
     * is the dropped item and it is saved under "Item".
     */
    private static final class_2940<class_1799> ITEM_STACK = class_2945
            .method_12791(SkateboardEntity.class, class_2943.field_13322);
    /**
     * Synced jump flag, set when an ollie starts and cleared on landing (client side, after
     * OLLIE_MIN_TICKS) or on dismount.
     */
    private static final class_2940<Boolean> OLLIEING = class_2945
            .method_12791(SkateboardEntity.class, class_2943.field_13323);

    /**
     * Horizontal speed cap, applied after thrust; with forward held, speed would otherwise settle
     * near 0.055 / (1 - 0.93) ≈ 0.79.
     */
    private static final float MAX_SPEED = 0.5f;
    private static final float FORWARD_ACCELERATION = 0.055f;
    private static final float BACKWARD_ACCELERATION = 0.02f;
    /**
     * Horizontal velocity multipliers per tick; for example, 0.5 on ground becomes 0.465 after one
     * tick, while vertical velocity is never decayed.
     */
    private static final float GROUND_DECAY = 0.93f;
    private static final float ICE_DECAY = 0.985f;
    private static final float AIR_DECAY = 0.99f;
    private static final float TURN_SPEED = 4.0f;
    /**
     * Vertical speed set at takeoff; gravity then removes 0.04 on each later tick.
     */
    private static final float JUMP_VELOCITY = 0.33625f;
    /**
     * A landing only ends the ollie after this many ollie ticks, so the ground check right after
     * takeoff cannot cancel the jump.
     */
    private static final int OLLIE_MIN_TICKS = 3;
    /**
     * landingTicks is set to this on the tick the ollie ends, then counts down by one per tick.
     */
    public static final int LANDING_TICKS = 3;
    /**
     * The rider's second rotation sits this far from the board yaw, and the twist beyond it is
     * limited to ±MAX_NECK_TWIST.
     */
    private static final float STANCE_YAW = 90.0f;
    private static final float MAX_NECK_TWIST = 85.0f;
    /**
     * Below this horizontal speed, left and right input does not turn the board.
     */
    private static final double TURN_SPEED_EPSILON = 0.01;
    private static final float BASE_STEP_HEIGHT = 0.5f;
    private static final float ENCHANTED_STEP_HEIGHT = 1.0f;

    /**
     * Input flags written by setInputs, read only in updateController; they keep their last values
     * until the next call.
     */
    private boolean pressingLeft;
    private boolean pressingRight;
    private boolean pressingForward;
    private boolean pressingBack;
    private boolean pressingJump;
    /**
     * Set by an ollie; jump must be released before another ollie can start.
     */
    private boolean jumpLocked;
    /**
     * Yaw added this tick, also applied to the passenger in method_5865.
     */
    private float yawVelocity;
    private int ollieTicks;
    private int landingTicks;

    /**
     * Remaining interpolation steps toward the lerp target set by method_5759.
     */
    private int lerpTicks;
    private double lerpX;
    private double lerpY;
    private double lerpZ;
    private double lerpYaw;
    private double lerpPitch;

    public SkateboardEntity(class_1299<? extends SkateboardEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(ITEM_STACK, class_1799.field_8037);
        this.field_6011.method_12784(OLLIEING, false);
    }

    public boolean isOllieing() {
        return this.field_6011.method_12789(OLLIEING);
    }

    public void setOllieing(boolean ollieing) {
        this.field_6011.method_12778(OLLIEING, ollieing);
    }

    public int getOllieTicks() {
        return this.ollieTicks;
    }

    public int getLandingTicks() {
        return this.landingTicks;
    }

    public class_1799 getItemStack() {
        return this.field_6011.method_12789(ITEM_STACK);
    }

    public void setItemStack(class_1799 stack) {
        this.field_6011.method_12778(ITEM_STACK, stack);
    }

    /**
     * A blank skateboard replaces an empty stack; otherwise a copy is returned so the drop does
     * not share the synced stack.
     */
    public class_1799 getPickupStack() {
        class_1799 stack = this.getItemStack();
        return stack.method_7960() ? new class_1799(SkateboardMod.SKATEBOARD_ITEM) : stack.method_7972();
    }

    public void setInputs(boolean left, boolean right, boolean forward, boolean back, boolean jump) {
        this.pressingLeft = left;
        this.pressingRight = right;
        this.pressingForward = forward;
        this.pressingBack = back;
        this.pressingJump = jump;
    }

    /**
     * Interpolation runs before physics so movement starts from the smoothed position.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        this.tickLerp();
        this.method_49477(this.hasStepUp() ? ENCHANTED_STEP_HEIGHT : BASE_STEP_HEIGHT);

        // Example: after a 5-tick ollie, the first tick without the flag sets landingTicks to 3,
        // and the next ticks give 2, 1, 0.
        if (this.isOllieing()) {
            this.ollieTicks++;
        } else {
            if (this.ollieTicks > 0) {
                this.landingTicks = LANDING_TICKS;
            } else if (this.landingTicks > 0) {
                this.landingTicks--;
            }
            this.ollieTicks = 0;
        }

        // Physics only run on the side where method_5787 holds; elsewhere velocity is zeroed and
        // position comes from interpolation.
        if (this.method_5787()) {
            this.updateVelocity();
            if (this.method_37908().field_9236) {
                this.updateController();
            }

            this.method_5784(class_1313.field_6308, this.method_18798());

            // Checked after the move so the ground state reflects this tick's motion.
            if (this.method_37908().field_9236 && this.isOllieing() && this.method_24828() && this.ollieTicks >= OLLIE_MIN_TICKS) {
                this.setOllieing(false);
            }
        } else {
            this.method_18799(class_243.field_1353);
        }

        // Water breakage and frost walking only happen server side; returning after breakApart
        // skips the final step for a discarded entity.
        if (!this.method_37908().field_9236) {
            if (this.method_5869()) {
                this.breakApart();
                return;
            }
            this.tickFrostWalker();
        }

        this.method_5852();
    }

    private boolean hasStepUp() {
        return class_1890.method_8225(SkateboardMod.STEP_UP, this.getItemStack()) > 0;
    }

    private void updateVelocity() {
        // Gravity is added to vertical velocity undecayed; it is skipped when method_5740 holds.
        double gravity = this.method_5740() ? 0.0 : -0.04;
        float decay;
        if (this.method_24828()) {
            float slipperiness = this.method_37908().method_8320(this.method_23314()).method_26204().method_9499();
            // Slipperiness of the block from method_23314 picks ice decay above 0.8.
            decay = slipperiness > 0.8f ? ICE_DECAY : GROUND_DECAY;
        } else {
            decay = AIR_DECAY;
        }

        class_243 velocity = this.method_18798();
        this.method_18800(velocity.field_1352 * decay, velocity.field_1351 + gravity, velocity.field_1350 * decay);
    }

    private void updateController() {
        // With no passenger, no steering, jump or thrust applies.
        if (!this.method_5782()) {
            return;
        }

        this.yawVelocity = 0.0f;
        // Left and right together cancel to zero turn.
        if (this.method_18798().method_37267() > TURN_SPEED_EPSILON) {
            if (this.pressingLeft) {
                this.yawVelocity -= TURN_SPEED;
            }
            if (this.pressingRight) {
                this.yawVelocity += TURN_SPEED;
            }
            this.method_36456(this.method_36454() + this.yawVelocity);
        }

        if (!this.pressingJump) {
            this.jumpLocked = false;
        } else if (!this.jumpLocked && this.method_24828() && !this.isOllieing()) {
            class_243 velocity = this.method_18798();
            this.method_18800(velocity.field_1352, JUMP_VELOCITY, velocity.field_1350);
            this.setOllieing(true);
            this.jumpLocked = true;
        }

        // Forward and back together give 0.035 of thrust.
        float thrust = 0.0f;
        if (this.pressingForward) {
            thrust += FORWARD_ACCELERATION;
        }
        if (this.pressingBack) {
            thrust -= BACKWARD_ACCELERATION;
        }
        // Thrust pushes along the facing and only on the ground: yaw 0 adds +z, yaw 90 adds -x.
        if (thrust != 0.0f && this.method_24828()) {
            this.method_18799(this.method_18798().method_1031(
                    class_3532.method_15374(-this.method_36454() * (float) (Math.PI / 180.0)) * thrust,
                    0.0,
                    class_3532.method_15362(this.method_36454() * (float) (Math.PI / 180.0)) * thrust
            ));
        }

        class_243 velocity = this.method_18798();
        double horizontalSpeed = velocity.method_37267();
        // Scales x and z together, keeping direction; for example, speed 0.6 scales by 0.833 to
        // 0.5.
        if (horizontalSpeed > MAX_SPEED) {
            double scale = MAX_SPEED / horizontalSpeed;
            this.method_18800(velocity.field_1352 * scale, velocity.field_1351, velocity.field_1350 * scale);
        }
    }

    private void tickFrostWalker() {
        // No frost walking without the enchantment or while airborne.
        int level = class_1890.method_8225(class_1893.field_9122, this.getItemStack());
        if (level <= 0 || !this.method_24828()) {
            return;
        }

        class_1937 world = this.method_37908();
        class_2680 frostedIce = class_2246.field_10110.method_9564();
        // The radius grows with level and is capped at 16; level 2 gives 4.
        int radius = Math.min(16, 2 + level);
        class_2338 center = this.method_24515();
        class_2338.class_2339 above = new class_2338.class_2339();

        // Scans the layer one block below the board, limited to a circle by the distance check.
        for (class_2338 pos : class_2338.method_10097(
                center.method_10069(-radius, -1, -radius),
                center.method_10069(radius, -1, radius))) {
            if (!pos.method_19769(this.method_19538(), radius)) {
                continue;
            }

            above.method_10103(pos.method_10263(), pos.method_10264() + 1, pos.method_10260());
            if (!world.method_8320(above).method_26215()) {
                continue;
            }

            class_2680 state = world.method_8320(pos);
            // Only positions whose state equals class_2360.method_51170() and where frosted ice
            // can stand are converted.
            if (state != class_2360.method_51170() || !frostedIce.method_26184(world, pos)) {
                continue;
            }

            if (world.method_8628(frostedIce, pos, class_3726.method_16194())) {
                world.method_8501(pos, frostedIce);
                // The frosted ice gets a scheduled tick 60 to 120 ticks out.
                world.method_39279(pos, class_2246.field_10110, class_3532.method_15395(this.field_5974, 60, 120));
            }
        }
    }

    private void breakApart() {
        this.method_5772();
        this.method_5783(class_3417.field_15075, 1.0f, 1.0f);
        // Drops only when game rule field_19393 is on.
        if (this.method_37908().method_8450().method_8355(class_1928.field_19393)) {
            this.method_5775(this.getPickupStack());
        }
        this.method_31472();
    }

    private void tickLerp() {
        // The moving side drops any pending interpolation and resyncs its tracked position.
        if (this.method_5787()) {
            this.lerpTicks = 0;
            this.method_43391(this.method_23317(), this.method_23318(), this.method_23321());
        }

        if (this.lerpTicks <= 0) {
            return;
        }

        // Each step covers 1/lerpTicks of the remaining distance, which gives linear motion: 1.0
        // over 10 steps moves 0.1, then 0.9/9 = 0.1, and so on.
        double x = this.method_23317() + (this.lerpX - this.method_23317()) / this.lerpTicks;
        double y = this.method_23318() + (this.lerpY - this.method_23318()) / this.lerpTicks;
        double z = this.method_23321() + (this.lerpZ - this.method_23321()) / this.lerpTicks;
        // The yaw delta is wrapped so 350 → 10 turns +20 rather than -340.
        double yawDelta = class_3532.method_15338(this.lerpYaw - this.method_36454());
        this.method_36456(this.method_36454() + (float) yawDelta / this.lerpTicks);
        this.method_36457(this.method_36455() + (float) (this.lerpPitch - this.method_36455()) / this.lerpTicks);
        this.lerpTicks--;
        this.method_5814(x, y, z);
        this.method_5710(this.method_36454(), this.method_36455());
    }

    @Override
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps, boolean interpolate) {
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpYaw = yaw;
        this.lerpPitch = pitch;
        // The steps passed in are ignored; it always spreads the move over 10 ticks.
        this.lerpTicks = 10;
    }

    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (!this.method_5626(passenger)) {
            return;
        }

        // Seats the rider 0.32 above the board and turns it with the board's yaw velocity before
        // clamping.
        positionUpdater.accept(passenger, this.method_23317(), this.method_23318() + 0.32, this.method_23321());
        passenger.method_36456(passenger.method_36454() + this.yawVelocity);
        passenger.method_5847(passenger.method_5791() + this.yawVelocity);
        this.copyEntityData(passenger);
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        super.method_5793(passenger);
        // Ends any ollie once the rider leaves.
        this.setOllieing(false);
    }

    @Override
    public void method_5644(class_1297 passenger) {
        this.copyEntityData(passenger);
    }

    // Keeps the rider's body within a limited yaw range of the board and turns the head sideways to the stance
    protected void copyEntityData(class_1297 entity) {
        float relativeYaw = class_3532.method_15393(entity.method_36454() - this.method_36454());
        float clampedYaw = class_3532.method_15363(relativeYaw, -105.0f, 105.0f);
        // Example: a relative yaw of 120 clamps to 105, so -15 is added to both the current and
        // previous yaw, which avoids an interpolated jump.
        entity.field_5982 += clampedYaw - relativeYaw;
        entity.method_36456(entity.method_36454() + clampedYaw - relativeYaw);
        entity.method_5847(entity.method_36454());

        // The twist past ±85 is added back. For example, clamped 15 gives board+90, while clamped
        // -105 gives -195 → -85 with -110 overflow, which gives board-20.
        float neckTwist = clampedYaw - STANCE_YAW;
        float comfortable = class_3532.method_15363(neckTwist, -MAX_NECK_TWIST, MAX_NECK_TWIST);
        entity.method_5636(this.method_36454() + STANCE_YAW + (neckTwist - comfortable));
    }

    @Nullable
    @Override
    public class_1309 method_5642() {
        // Only a player in the first seat controls the board.
        return this.method_31483() instanceof class_1657 player ? player : null;
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Allows a single player passenger.
        return this.method_5685().isEmpty() && passenger instanceof class_1657;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Sneaking players do not mount.
        if (player.method_21823()) {
            return class_1269.field_5811;
        }

        if (!this.method_37908().field_9236) {
            // Mounting is decided on the server.
            return player.method_5804(this) ? class_1269.field_21466 : class_1269.field_5811;
        }

        return class_1269.field_5812;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_5679(source)) {
            return false;
        }

        // Only the server removes the board, once; it drops the item unless a creative-mode player
        // caused the damage and the drop rule is off.
        if (!this.method_37908().field_9236 && !this.method_31481()) {
            boolean creativePlayer = source.method_5529() instanceof class_1657 player && player.method_31549().field_7477;
            if (!creativePlayer && this.method_37908().method_8450().method_8355(class_1928.field_19393)) {
                this.method_5775(this.getPickupStack());
            }
            this.method_31472();
            return true;
        }

        // Client and already-removed boards still report the hit as handled.
        return true;
    }

    @Override
    public boolean method_5863() {
        return !this.method_31481();
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Falls never deal damage to the board.
        return false;
    }

    @Override
    protected class_1297.class_5799 method_33570() {
        return class_1297.class_5799.field_28632;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // An empty stack writes no "Item" tag, so loading it leaves the default empty stack.
        if (!this.getItemStack().method_7960()) {
            nbt.method_10566("Item", this.getItemStack().method_7953(new class_2487()));
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Type 10 requires the tag to be a compound before it is read.
        if (nbt.method_10573("Item", 10)) {
            this.setItemStack(class_1799.method_7915(nbt.method_10562("Item")));
        }
    }
}
