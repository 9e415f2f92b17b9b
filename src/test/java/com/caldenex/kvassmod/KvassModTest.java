/*
 * JUnit tests that drive the brewing machine as the game would: each test places a fresh machine
 * at one position on a server-side level, clicks it with items through the block's use method, and
 * ticks the level. Helpers read the LIT and HAS_WATER flags from the block state, and read the
 * three slots through the block entity's item-handler capability. Slot 0 holds the ingredient,
 * slot 1 the bottle and slot 2 the finished drink. The mod is loaded once for the whole class, so
 * every test shares the registries, config and creative tabs. Tests that need a client-side level,
 * or several brews in a row, call place again to start over.
 */
package com.caldenex.kvassmod;

import static com.caldenex.kvassmod.KvassBrewingMachineBlock.HAS_WATER;
import static com.caldenex.kvassmod.KvassBrewingMachineBlock.LIT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class KvassModTest {
    /** The mod is loaded once, as the game loads it once. */
    static final FMLJavaModLoadingContext CONTEXT = FMLJavaModLoadingContext.load(ExampleMod.class, Dist.CLIENT, "tester");
    /**
     * These read registry objects after CONTEXT, because static fields initialise in order and the
     * mod must be loaded before .get() can return anything.
     */
    private static final Item BOTTLE = ExampleMod.EMPTY_KVASS_BOTTLE.get();
    private static final Item TARAS = ExampleMod.KVASS_TARAS.get();
    /**
     * The seven mod items, in the order that both the item registry and the creative tabs are
     * expected to list them.
     */
    private static final List<Item> SEVEN = List.of(ExampleMod.KVASS_BREWING_MACHINE_ITEM.get(), BOTTLE, ExampleMod.BIG_EMPTY_KVASS_BOTTLE.get(),
            TARAS, ExampleMod.LIDSKIJ_KVASS.get(), ExampleMod.MONASTIRSKIJ_KVASS.get(), ExampleMod.ZHELTAJA_BOCHKA.get());
    private Level level;
    private Player player;
    private final BlockPos pos = new BlockPos(0, 64, 0);

    /**
     * JUnit makes a new instance for each test, so every test starts with its own server-side
     * level, player and machine.
     */
    KvassModTest() {
        place(false);
    }

    private void place(boolean clientSide) {
        level = new Level(clientSide);
        player = new Player(level);
        // Placing the block also creates its block entity, because the machine block is an
        // EntityBlock.
        level.m_7731_(pos, ExampleMod.KVASS_BREWING_MACHINE.get().defaultState(), 3);
    }

    private BlockState state() {
        return level.getBlockState(pos);
    }

    /**
     * True only when both flags match; for example, is(false, true) means idle and holding water.
     */
    private boolean is(boolean lit, boolean hasWater) {
        return state().m_61143_(LIT) == lit && state().m_61143_(HAS_WATER) == hasWater;
    }

    private InteractionResult click(ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // Calls the block's use method directly, as a main-hand right-click would, and returns its
        // result so tests can check PASS, SUCCESS or CONSUME.
        return state().m_60734_().m_6227_(state(), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    private ItemStack held() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private ItemStack carried() {
        // The first inventory slot, where a drink the machine hands over lands while the inventory
        // is empty.
        return player.m_150109_().items[0];
    }

    private ItemStack slot(int slot) {
        // Goes through whatever block entity is at pos now; slot 0 is the ingredient, 1 the bottle
        // and 2 the drink.
        return level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null).getStackInSlot(slot);
    }

    /**
     * Water first, then one ingredient and one bottle: the order every brewing test uses.
     */
    private void fill(Item ingredient, Item bottle) {
        click(new ItemStack(Items.f_42447_));
        click(new ItemStack(ingredient));
        click(new ItemStack(bottle));
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    @Test
    void aWaterBucketFillsAnEmptyMachineAndItemsGoInOnePerClick() {
        click(new ItemStack(Items.f_42447_));
        assertTrue(is(false, true));
        // In survival, filling the machine gives back an empty bucket.
        assertTrue(held().m_150930_(Items.f_42446_));
        // Each click moves one item, so a stack of three leaves two in the hand and one in the
        // slot.
        click(new ItemStack(Items.f_42406_, 3));
        assertEquals(2, held().m_41613_());
        click(new ItemStack(BOTTLE, 3));
        assertEquals(2, held().m_41613_());
        assertEquals(1, slot(0).m_41613_());
        assertEquals(1, slot(1).m_41613_());
        // A slot that refuses an item leaves the hand as it was.
        assertEquals(InteractionResult.PASS, click(new ItemStack(Items.f_42405_)));
        assertEquals(1, held().m_41613_());
        assertTrue(slot(0).m_150930_(Items.f_42406_));

        // A creative player keeps the water bucket; HAS_WATER is cleared first so the click has
        // something to fill.
        player.creative = true;
        level.m_7731_(pos, state().m_61124_(HAS_WATER, false), 3);
        click(new ItemStack(Items.f_42447_));
        assertTrue(is(false, true));
        assertTrue(held().m_150930_(Items.f_42447_));
    }

    @Test
    void twoHundredTicksBrewTheDrinkAndAClickHandsItOver() {
        fill(Items.f_42406_, BOTTLE);
        // A second ingredient and bottle go in so the test can see that a brew uses one of each:
        // two go in and one of each is left.
        click(new ItemStack(Items.f_42406_));
        click(new ItemStack(BOTTLE));
        // No drink after 199 ticks and a drink on the 200th, so a brew takes exactly 200 ticks.
        tick(199);
        assertTrue(slot(2).m_41619_());
        tick(1);
        assertTrue(slot(2).m_150930_(TARAS));
        assertEquals(1, slot(0).m_41613_());
        assertEquals(1, slot(1).m_41613_());
        // After brewing, the machine is lit and its water is used up.
        assertTrue(is(true, false));

        // An empty-hand click answers CONSUME, moves the drink to the player and turns the machine
        // off.
        assertEquals(InteractionResult.CONSUME, click(ItemStack.f_41583_));
        assertTrue(carried().m_150930_(TARAS));
        assertTrue(slot(2).m_41619_());
        assertTrue(is(false, false));
    }

    @Test
    void sneakRightClickResetsTheMachineAndDropsItsItems() {
        fill(Items.f_42406_, BOTTLE);
        // LIT is forced on to check that a sneak-click clears it as well.
        level.m_7731_(pos, state().m_61124_(LIT, true), 3);
        player.sneaking = true;
        click(ItemStack.f_41583_);
        assertTrue(is(false, false));
        // Two drops: the ingredient and the bottle.
        assertEquals(2, level.droppedItems.size());
        assertTrue(slot(0).m_41619_());
    }

    @Test
    void breakingDropsTheItemsButAChangeOfItsOwnStateKeepsThem() {
        fill(Items.f_42406_, BOTTLE);
        // A change to this block's own state must not drop anything.
        level.m_7731_(pos, state().m_61124_(LIT, true), 3);
        assertTrue(level.droppedItems.isEmpty());
        assertEquals(1, slot(1).m_41613_());
        // Replacing the machine with another block drops both stored items.
        level.m_7731_(pos, Blocks.f_50094_.defaultState(), 3);
        assertEquals(2, level.droppedItems.size());
    }

    @Test
    void savingAndLoadingKeepsTheSlotsAndTheBrewProgress() {
        fill(Items.f_42406_, BOTTLE);
        tick(50);
        KvassBrewingMachineBlockEntity loaded = new KvassBrewingMachineBlockEntity(pos, state());
        loaded.m_142466_(level.m_7702_(pos).save());
        // onLoad is called as the level calls it for a new block entity, before the capability is
        // read.
        loaded.onLoad();
        IItemHandler slots = loaded.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        assertTrue(slots.getStackInSlot(0).m_150930_(Items.f_42406_));
        assertTrue(slots.getStackInSlot(1).m_150930_(BOTTLE));
        // 50 of 200 ticks were done before saving, so exactly 150 more are needed: the output
        // stays empty before each of them and holds the drink afterwards.
        for (int i = 0; i < 150; i++) {
            assertTrue(slots.getStackInSlot(2).m_41619_());
            // The loaded block entity is ticked directly, because the level still holds the old
            // one.
            KvassBrewingMachineBlockEntity.tick(level, pos, state(), loaded);
        }
        assertTrue(slots.getStackInSlot(2).m_150930_(TARAS));
    }

    @Test
    void bubblesRiseOnlyWhileTheMachineIsFilledAndIdle() {
        BlockState filled = state().m_61124_(HAS_WATER, true);
        // No water gives no bubbles, water while idle gives some, and water while lit gives none.
        assertEquals(0, bubbles(state()));
        assertTrue(bubbles(filled) > 0);
        assertEquals(0, bubbles(filled.m_61124_(LIT, true)));
    }

    /**
     * Clears the particle list, then runs the block's display tick 30 times with seed 1, so the
     * count repeats from run to run.
     */
    private int bubbles(BlockState state) {
        level.particles.clear();
        RandomSource random = new RandomSource(1);
        for (int i = 0; i < 30; i++) {
            state.m_60734_().m_214162_(state, level, pos, random);
        }
        return level.particles.size();
    }

    @Test
    void eachRecipeBrewsItsDrinkAndNoOtherPairBrews() {
        Item big = ExampleMod.BIG_EMPTY_KVASS_BOTTLE.get();
        // Four ingredient and bottle pairs give the four drinks; the last drink has two recipes.
        assertEquals(TARAS, brew(Items.f_42406_, BOTTLE));
        assertEquals(ExampleMod.LIDSKIJ_KVASS.get(), brew(Items.f_42405_, BOTTLE));
        assertEquals(ExampleMod.MONASTIRSKIJ_KVASS.get(), brew(Items.f_42501_, BOTTLE));
        assertEquals(ExampleMod.ZHELTAJA_BOCHKA.get(), brew(Items.f_42787_, big));
        // After this pair the player carries f_42590_ in the first inventory slot, besides the
        // brewed drink.
        assertTrue(carried().m_150930_(Items.f_42590_));
        assertEquals(ExampleMod.ZHELTAJA_BOCHKA.get(), brew(Items.f_42784_, big));
        // A pair without a recipe leaves the output empty and the machine idle with water, as the
        // final check shows.
        assertNull(brew(Items.f_42406_, big));
        assertNull(brew(Items.f_42784_, BOTTLE));
        assertTrue(is(false, true));
    }

    private Item brew(Item ingredient, Item bottle) {
        // Each call starts from a fresh level, so carried() and the flags refer only to the latest
        // brew.
        place(false);
        fill(ingredient, bottle);
        tick(200);
        return slot(2).m_41619_() ? null : slot(2).getItem();
    }

    @Test
    void nothingGoesInWhileADrinkWaitsAndADrinkThatDoesNotFitIsDropped() {
        fill(Items.f_42406_, BOTTLE);
        tick(200);
        // Every slot is filled with a full stack of 64 buckets, so the drink cannot go into the
        // inventory.
        Arrays.fill(player.m_150109_().items, new ItemStack(Items.f_42446_, 64));
        // With a drink waiting, the ingredient is refused, the drink is dropped because it does
        // not fit, and the machine resets.
        click(new ItemStack(Items.f_42406_));
        assertEquals(1, held().m_41613_());
        assertTrue(slot(0).m_41619_());
        assertTrue(level.droppedItems.get(0).m_150930_(TARAS));
        assertTrue(slot(2).m_41619_());
        assertTrue(is(false, false));
    }

    @Test
    void progressStartsOverWhenAConditionFailsMidBrew() {
        fill(Items.f_42406_, BOTTLE);
        tick(100);
        // Removing the water for one tick at 100 of 200 resets progress, so the full 200 ticks are
        // needed again after refilling.
        level.m_7731_(pos, state().m_61124_(HAS_WATER, false), 3);
        tick(1);
        level.m_7731_(pos, state().m_61124_(HAS_WATER, true), 3);
        tick(199);
        assertTrue(slot(2).m_41619_());
        tick(1);
        assertTrue(slot(2).m_150930_(TARAS));
    }

    @Test
    void theClientGetsNoTickerAndAClickChangesNothing() {
        // On a client-side level the block gives no ticker, and a click answers SUCCESS without
        // changing the state or the hand.
        place(true);
        assertNull(((EntityBlock) state().m_60734_()).m_142354_(level, state(), ModBlockEntities.KVASS_BREWING_MACHINE_BE.get()));
        assertEquals(InteractionResult.SUCCESS, click(new ItemStack(Items.f_42447_)));
        assertTrue(is(false, false));
        assertTrue(held().m_150930_(Items.f_42447_));
    }

    @Test
    void loadingRegistersTheModsEntriesAndItsCommonConfig() {
        // The block registry holds exactly the machine, and the mod's items appear in registration
        // order.
        assertEquals(List.of("kvassmod:kvass_brewing_machine"), List.copyOf(ForgeRegistries.entries(ForgeRegistries.BLOCKS).keySet()));
        assertEquals(SEVEN, ForgeRegistries.entries(ForgeRegistries.ITEMS).entrySet().stream().filter(entry -> entry.getKey().startsWith("kvassmod:")).map(Map.Entry::getValue).toList());
        assertInstanceOf(BlockEntityType.class, ForgeRegistries.entries(Registries.f_256922_).get("kvassmod:kvass_brewing_machine_be"));
        assertInstanceOf(CreativeModeTab.class, ForgeRegistries.entries(Registries.f_279569_).get("kvassmod:example_tab"));
        // The COMMON config is checked by identity against Config.SPEC.
        assertSame(Config.SPEC, CONTEXT.configs.get(ModConfig.Type.COMMON));
    }

    @Test
    void theModsTabAndOneGameTabShowTheSevenItemsInOrder() {
        CreativeModeTab tab = ExampleMod.EXAMPLE_TAB.get();
        // The tab's contents come from its display-items callback in SEVEN order, and its icon is
        // the TARAS drink.
        assertEquals(SEVEN, List.copyOf(tab.items));
        assertSame(TARAS, tab.icon.get().getItem());
        // Of the two game tabs, one lists the seven items and the other lists none.
        assertEquals(SEVEN, List.copyOf(CONTEXT.tabs.get(CreativeModeTabs.f_256968_).items));
        assertTrue(CONTEXT.tabs.get(CreativeModeTabs.f_256797_).items.isEmpty());
    }

    @Test
    void eachDrinkGivesItsEffectsAndIsConsumed() {
        // Each entry is effect, duration in ticks (400 is 20 seconds) and amplifier; order
        // matters, because assertEquals compares lists.
        Map<Item, List<MobEffectInstance>> drinks = Map.of(
                TARAS, List.of(new MobEffectInstance(MobEffects.f_19596_, 400, 0), new MobEffectInstance(MobEffects.f_19605_, 160, 0), new MobEffectInstance(MobEffects.f_19612_, 60, 0)),
                ExampleMod.LIDSKIJ_KVASS.get(), List.of(new MobEffectInstance(MobEffects.f_19598_, 900, 0), new MobEffectInstance(MobEffects.f_19618_, 100, 0)),
                ExampleMod.MONASTIRSKIJ_KVASS.get(), List.of(new MobEffectInstance(MobEffects.f_19606_, 1200, 0), new MobEffectInstance(MobEffects.f_19605_, 300, 1)),
                ExampleMod.ZHELTAJA_BOCHKA.get(), List.of(new MobEffectInstance(MobEffects.f_19600_, 600, 1), new MobEffectInstance(MobEffects.f_19604_, 240, 0), new MobEffectInstance(MobEffects.f_19610_, 60, 0)));
        drinks.forEach((drink, effects) -> {
            // A new player for each drink, so effects from earlier drinks don't pile up.
            Player player = new Player(level);
            ItemStack stack = new ItemStack(drink);
            assertEquals(UseAnim.DRINK, drink.m_6164_(stack));
            drink.m_5922_(stack, level, player);
            assertEquals(effects, player.effects);
            // Drinking shrinks the one-item stack to empty.
            assertTrue(stack.m_41619_());
        });
    }
}
