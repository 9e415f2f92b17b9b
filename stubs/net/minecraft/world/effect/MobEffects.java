// Stand-in for the host.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("f_19596_");
    public static final MobEffect f_19598_ = new MobEffect("f_19598_");
    public static final MobEffect f_19600_ = new MobEffect("f_19600_");
    public static final MobEffect f_19604_ = new MobEffect("f_19604_");
    public static final MobEffect f_19605_ = new MobEffect("f_19605_");
    public static final MobEffect f_19606_ = new MobEffect("f_19606_");
    public static final MobEffect f_19610_ = new MobEffect("f_19610_");
    public static final MobEffect f_19612_ = new MobEffect("f_19612_");
    public static final MobEffect f_19618_ = new MobEffect("f_19618_");
}
