// The start: through the stand-in in stubs/, loads the mod, then brews and drinks one kvass.
import java.util.Arrays;

import com.caldenex.kvassmod.ExampleMod;
import com.caldenex.kvassmod.KvassBrewingMachineBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandler;

public class KvassExample {
    /**
     * Shared by main, click and show; false makes it a server-side level, so the machine's block
     * entity gets a ticker.
     */
    private static final Level level = new Level(false);
    private static final Player player = new Player(level);
    private static final BlockPos pos = new BlockPos(0, 64, 0);

    public static void main(String[] args) {
        // Loading the mod registers its blocks, items and tab; the .get() calls below rely on
        // that.
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.load(ExampleMod.class, Dist.CLIENT, "Dev");
        System.out.println("Creative tab: " + context.tabs.get("kvassmod:example_tab").items);
        // Placing the machine also creates its block entity, which holds the three slots.
        level.m_7731_(pos, ExampleMod.KVASS_BREWING_MACHINE.get().defaultState(), 3);
        show("Placed the machine");
        // The ingredient lands in slot 0 and the bottle in slot 1, one item per click.
        click(new ItemStack(Items.f_42447_), "Water bucket");
        click(new ItemStack(Items.f_42406_), "Ingredient");
        click(new ItemStack(ExampleMod.EMPTY_KVASS_BOTTLE.get()), "Empty kvass bottle");
        // 200 ticks is a full brew: the drink appears on the 200th tick.
        for (int tick = 0; tick < 200; tick++) {
            level.tick();
        }
        show("200 ticks");
        // An empty-hand click moves the finished drink into the player's first inventory slot,
        // which is read next.
        click(ItemStack.f_41583_, "Empty hand");
        ItemStack drink = player.m_150109_().items[0];
        // Finishing use of the drink applies its effects to the player and shrinks the stack.
        drink.getItem().m_5922_(drink, level, player);
        show("Drank it");
        System.out.println("Effects: " + player.effects);
    }

    private static void click(ItemStack held, String step) {
        // Puts the stack in the main hand and calls the block's use method directly, as a
        // right-click would.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockState state = level.getBlockState(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        show("Right-clicked: " + step);
    }

    private static void show(String step) {
        BlockState state = level.getBlockState(pos);
        IItemHandler slots = level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        // Prints both state flags, the three slots, the held stack and every non-empty inventory
        // stack.
        System.out.printf("%s: LIT=%s HAS_WATER=%s slots=[%s, %s, %s] hand=%s carries=%s%n", step,
                state.m_61143_(KvassBrewingMachineBlock.LIT), state.m_61143_(KvassBrewingMachineBlock.HAS_WATER),
                slots.getStackInSlot(0), slots.getStackInSlot(1), slots.getStackInSlot(2), player.m_21120_(InteractionHand.MAIN_HAND),
                Arrays.stream(player.m_150109_().items).filter(stack -> !stack.m_41619_()).toList());
    }
}
