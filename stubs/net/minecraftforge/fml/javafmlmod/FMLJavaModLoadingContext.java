// Stand-in for the host: the mod's loading context, and the loader that plays Forge's part.
package net.minecraftforge.fml.javafmlmod;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new IEventBus();
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);
    /** The game's and the mod's creative tabs by key, as built. */
    public final Map<Object, CreativeModeTab> tabs = new LinkedHashMap<>();

    public IEventBus getModEventBus() { return modEventBus; }
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }

    /** Loads the @Mod class on one side as Forge does; subscribers are its nested classes. */
    public static FMLJavaModLoadingContext load(Class<?> modClass, Dist dist, String userName) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        try {
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Class<?> nested : modClass.getClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.modEventBus : MinecraftForge.EVENT_BUS).register(nested);
            }
        }
        // Only these four registries get a RegisterEvent here, in this order, while Forge fires
        // one for every registry.
        for (Object registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, Registries.f_256922_, Registries.f_279569_)) {
            context.modEventBus.post(new RegisterEvent(registry));
        }
        context.modEventBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            Minecraft.userName = userName;
            context.modEventBus.post(new FMLClientSetupEvent());
        }
        CreativeModeTabs.GAME_TABS.forEach(key -> context.tabs.put(key, CreativeModeTab.builder().m_257652_()));
        ForgeRegistries.entries(Registries.f_279569_).forEach((key, tab) -> context.tabs.put(key, (CreativeModeTab) tab));
        context.tabs.forEach((key, tab) -> {
            tab.buildContents();
            context.modEventBus.post(new BuildCreativeModeTabContentsEvent(key, tab));
        });
        // This is posted at the end of every load, on either side, while the game posts it only
        // when a server is starting.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return context;
    }
}
