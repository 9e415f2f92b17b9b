/*
 * Registers the mod's machine block, its block item, four drink items, two bottle items and a
 * creative tab, and wires the mod's lifecycle listeners. The static RegistryObject fields only
 * describe entries; nothing is created until the constructor attaches each DeferredRegister to the
 * mod event bus and Forge runs their suppliers during registration. Some suppliers call get() on
 * other entries, such as the block item on KVASS_BREWING_MACHINE and the tab icon on KVASS_TARAS,
 * so they rely on those entries already being registered when they run. The same seven items are
 * listed twice: in the mod's own tab display callback, and in addCreative for one vanilla tab.
 */
package com.caldenex.kvassmod;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(ExampleMod.MODID)
public class ExampleMod
{
    public static final String MODID = "kvassmod";
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    /**
     * All four drink items share this single FoodProperties instance, so a change here changes
     * every drink at once.
     */
    private static final FoodProperties KVASS_FOOD_PROPERTIES = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38765_().m_38767_();
    /**
     * The block's properties start as a copy of Blocks.f_50094_ and are then adjusted; the
     * supplier runs only when the block registry is filled.
     */
    public static final RegistryObject<Block> KVASS_BREWING_MACHINE = BLOCKS.register("kvass_brewing_machine", () -> new KvassBrewingMachineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50094_).m_284180_(MapColor.f_283947_).m_60999_().m_60978_(3.5f)));
    /**
     * Calls KVASS_BREWING_MACHINE.get() inside the supplier, which works only because item
     * registration runs after the block entry exists.
     */
    public static final RegistryObject<Item> KVASS_BREWING_MACHINE_ITEM = ITEMS.register("kvass_brewing_machine", () -> new BlockItem(KVASS_BREWING_MACHINE.get(), new Item.Properties()));
    public static final RegistryObject<Item> EMPTY_KVASS_BOTTLE = ITEMS.register("empty_kvass_bottle", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BIG_EMPTY_KVASS_BOTTLE = ITEMS.register("big_empty_kvass_bottle", () -> new Item(new Item.Properties()));
    /**
     * Each drink has its own Item subclass, which decides the effects, but all four are built with
     * identical properties.
     */
    public static final RegistryObject<Item> KVASS_TARAS = ITEMS.register("kvass_taras", () -> new KvassTaras(new Item.Properties().m_41487_(1).m_41489_(KVASS_FOOD_PROPERTIES)));
    public static final RegistryObject<Item> LIDSKIJ_KVASS = ITEMS.register("lidskij_kvass", () -> new LidskijKvass(new Item.Properties().m_41487_(1).m_41489_(KVASS_FOOD_PROPERTIES)));
    public static final RegistryObject<Item> MONASTIRSKIJ_KVASS = ITEMS.register("monastirskij_kvass", () -> new MonastirskijKvass(new Item.Properties().m_41487_(1).m_41489_(KVASS_FOOD_PROPERTIES)));
    public static final RegistryObject<Item> ZHELTAJA_BOCHKA = ITEMS.register("zheltaja_bochka", () -> new ZheltajaBochka(new Item.Properties().m_41487_(1).m_41489_(KVASS_FOOD_PROPERTIES)));
    /**
     * Builds the mod's own tab, placed after CreativeModeTabs.f_256797_, with a KVASS_TARAS stack
     * as its icon; the display callback adds the seven items in the order written.
     */
    public static final RegistryObject<CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder().withTabsBefore(CreativeModeTabs.f_256797_).m_257737_(() -> new ItemStack(KVASS_TARAS.get())).m_257501_((parameters, output) -> { output.m_246326_(KVASS_BREWING_MACHINE_ITEM.get());
        output.m_246326_(EMPTY_KVASS_BOTTLE.get());
        output.m_246326_(BIG_EMPTY_KVASS_BOTTLE.get());
        output.m_246326_(KVASS_TARAS.get());
        output.m_246326_(LIDSKIJ_KVASS.get());
        output.m_246326_(MONASTIRSKIJ_KVASS.get());
        output.m_246326_(ZHELTAJA_BOCHKA.get()); }).m_257652_());

    /**
     * Forge passes in the loading context; every registration must be made here, during mod
     * construction, before the registry events fire.
     */
    public ExampleMod(FMLJavaModLoadingContext context)
    {
        IEventBus modEventBus = context.getModEventBus();
        
        // If a DeferredRegister is not attached here, its entries are never registered and any
        // get() on them fails later.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        
        // Registers the block entity type that the machine block and its entity both look up
        // through ModBlockEntities.
        ModBlockEntities.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);

        // Registering this instance on the Forge bus is what delivers ServerStartingEvent to
        // onServerStarting; commonSetup and addCreative go on the mod bus through the explicit
        // listeners above instead.
        MinecraftForge.EVENT_BUS.register(this);
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("HELLO FROM COMMON SETUP");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // This runs once per tab being built. The check limits the additions to one vanilla tab,
        // chosen by key; the mod's own tab lists the items in its display callback.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(KVASS_BREWING_MACHINE_ITEM);
            event.accept(EMPTY_KVASS_BOTTLE);
            event.accept(BIG_EMPTY_KVASS_BOTTLE);
            event.accept(KVASS_TARAS);
            event.accept(LIDSKIJ_KVASS);
            event.accept(MONASTIRSKIJ_KVASS);
            event.accept(ZHELTAJA_BOCHKA);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Subscribed to the MOD bus for Dist.CLIENT only, so code that uses the client-only Minecraft
     * class is loaded only on the client.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
