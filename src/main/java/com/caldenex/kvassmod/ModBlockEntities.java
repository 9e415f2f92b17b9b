/*
 * Sets up a deferred register of block entity types under ExampleMod.MODID. It adds one type that
 * builds KvassBrewingMachineBlockEntity instances for the ExampleMod.KVASS_BREWING_MACHINE block,
 * and register attaches the register to an event bus.
 */
package com.caldenex.kvassmod;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.f_256922_, ExampleMod.MODID);

    public static Supplier<Block> MACHINE_BLOCK_SUPPLIER;

    /**
     * The builder lambda runs only when the register fires on the bus, so the machine block must
     * already be registered by then.
     */
    public static final RegistryObject<BlockEntityType<KvassBrewingMachineBlockEntity>> KVASS_BREWING_MACHINE_BE =
            BLOCK_ENTITIES.register("kvass_brewing_machine_be",
                    () -> BlockEntityType.Builder.m_155273_(
                            KvassBrewingMachineBlockEntity::new,
                            ExampleMod.KVASS_BREWING_MACHINE.get()
                    ).m_58966_(null));

    /**
     * Call this before registration runs, or no entry is created.
     */
    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
