package com.caldenex.kvassmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    /** The mod is loaded once, as the game loads it once; every test class shares it. */
    static final FMLJavaModLoadingContext CONTEXT = load();

    private static FMLJavaModLoadingContext load() {
        try {
            return FMLJavaModLoadingContext.load(ExampleMod.class, Dist.CLIENT, "tester");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void loadingRegistersTheModsEntriesAndItsCommonConfig() {
        assertEquals(List.of("kvassmod:kvass_brewing_machine"), List.copyOf(ForgeRegistries.entries(ForgeRegistries.BLOCKS).keySet()));
        assertEquals(List.of("kvassmod:kvass_brewing_machine", "kvassmod:empty_kvass_bottle", "kvassmod:big_empty_kvass_bottle", "kvassmod:kvass_taras", "kvassmod:lidskij_kvass", "kvassmod:monastirskij_kvass", "kvassmod:zheltaja_bochka"),
                ForgeRegistries.entries(ForgeRegistries.ITEMS).keySet().stream().filter(name -> name.startsWith("kvassmod:")).toList());
        assertInstanceOf(BlockEntityType.class, ForgeRegistries.entries(Registries.f_256922_).get("kvassmod:kvass_brewing_machine_be"));
        assertInstanceOf(CreativeModeTab.class, ForgeRegistries.entries(Registries.f_279569_).get("kvassmod:example_tab"));
        assertSame(Config.SPEC, CONTEXT.configs.get(ModConfig.Type.COMMON));
    }
}
