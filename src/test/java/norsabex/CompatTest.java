/*
 * Checks how the mod works next to a second mod that registers its own steel under the
 * "ingotSteel" ore name. The mod's steel input list takes that foreign steel, the foundry melts
 * it, and the foundry recipe accepts it. The other tests check that the fuel table stays empty
 * without the hbm mod, that a fuel can keeps overflow in an NBT reserve, that cast items are
 * cast-only, and how the light block behaves. The @BeforeClass load runs once, so every test
 * shares the registries it fills.
 */
package norsabex;

import static org.junit.Assert.*;

import com.hbm.inventory.FluidContainer;
import com.hbm.inventory.FluidContainerRegistry;
import com.hbm.inventory.fluid.Fluids;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import norsabex.aircraft.MCH_ItemFuel;
import norsabex.compat.MCH_FuelCompat;
import norsabex.metallurgy.MCH_FoundryTile;
import norsabex.metallurgy.MCH_Metallurgy;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class CompatTest {
   /**
    * The foreign steel item, which OtherSteel.preInit registers under the ore name "ingotSteel".
    */
   private static final Item OTHER_STEEL = new Item();
   private static final ItemStack DIESEL = new ItemStack(new Item());

   /**
    * A minimal mod that is loaded together with MCH_MOD, so its preInit runs during the same load.
    */
   @Mod(modid = "othersteel")
   public static class OtherSteel {
      @Mod.EventHandler
      public void preInit(FMLPreInitializationEvent event) {
         GameRegistry.registerItem(OTHER_STEEL, "ingot_steel");
         OreDictionary.registerOre("ingotSteel", new ItemStack(OTHER_STEEL));
      }
   }

   @BeforeClass
   public static void load() throws Exception {
      // This diesel container is registered before the mods load, so the null in
      // withoutHbmTheFuelTableStaysEmpty shows that the entry is ignored when no hbm mod is
      // loaded, not merely missing.
      FluidContainerRegistry.allContainers.add(new FluidContainer(DIESEL, new ItemStack(Items.field_151133_ar), Fluids.DIESEL, 1000));
      Host.load(null, OtherSteel.class, MCH_MOD.class);
   }

   @Test
   public void anotherModsSteelIsAcceptedMeltedAndTakenByTheRecipe() {
      ItemStack other = new ItemStack(OTHER_STEEL);
      // The mod's steel input list holds the foreign steel first and the mod's own steel second.
      assertEquals(OTHER_STEEL, OreDictionary.getOres("norsabexInput_item.ingot_steel").get(0).func_77973_b());
      assertEquals(MCH_Metallurgy.steelItem(), OreDictionary.getOres("norsabexInput_item.ingot_steel").get(1).func_77973_b());
      World world = Host.world();
      EntityPlayer player = Host.player(world, MCH_Metallurgy.foundry);
      // Using the foundry item on the top face (side 1) of the stone at (0, 63, 0) puts the
      // controller at (0, 64, 1), where it is read back.
      player.useItem(world, 0, 63, 0, 1);
      MCH_FoundryTile foundry = (MCH_FoundryTile)world.func_147438_o(0, 64, 1);
      foundry.func_70299_a(0, other);
      foundry.func_70299_a(1, new ItemStack(Items.field_151044_h));
      // FoundryTest melts four ingots in 84 ticks, which is 21 ticks each, so 21 ticks are enough
      // for one foreign ingot here.
      Host.tick(world, 21);
      assertEquals(1, foundry.steel);
      // The second registered recipe is the foundry's; StartTest sees the blast furnace's recipe
      // printed first.
      IRecipe recipe = CraftingManager.func_77594_a().func_77592_b().get(1);
      assertEquals(Item.func_150898_a(MCH_Metallurgy.foundry), recipe.func_77571_b().func_77973_b());
      // assertSame requires the shaped recipe's slot 3 to hold the ore list object itself, not a
      // copy of it.
      assertSame(OreDictionary.getOres("norsabexInput_item.ingot_steel"), ((ShapedOreRecipe)recipe).getInput()[3]);
   }

   @Test
   public void withoutHbmTheFuelTableStaysEmpty() {
      assertNull(MCH_FuelCompat.getInput(DIESEL));
   }

   @Test
   public void aFuelCanKeepsFuelPastItsCapacityInTheReserve() {
      // The can's capacity is 100. Fuel in the can is stored as damage (capacity minus fuel), and
      // the rest goes to a long "MCH_FuelReserve" tag, so 250 becomes damage 0 plus a reserve of
      // 150.
      ItemStack can = new ItemStack(new MCH_ItemFuel(100));
      MCH_FuelCompat.setFuel(can, 250);
      assertEquals(0, can.func_77960_j());
      assertEquals(150, can.func_77978_p().func_74763_f("MCH_FuelReserve"));
      assertEquals(250, MCH_FuelCompat.getFuel(can));
      // Draining 200 of 250 leaves 50, which fits in the can, so the damage becomes 100 - 50 = 50,
      // the reserve goes, and the tag with no other keys is removed.
      assertEquals(200, MCH_FuelCompat.drain(can, 200));
      assertEquals(50, MCH_FuelCompat.getFuel(can));
      assertEquals(50, can.func_77960_j());
      assertFalse(can.func_77942_o());
      // With an unrelated key present, falling back to 60 removes only the reserve key (NBT type 4
      // is long) and keeps the tag.
      can.func_77982_d(new NBTTagCompound());
      can.func_77978_p().func_74757_a("Other", true);
      MCH_FuelCompat.setFuel(can, 130);
      MCH_FuelCompat.setFuel(can, 60);
      assertFalse(can.func_77978_p().func_150297_b("MCH_FuelReserve", 4));
      // A drain of 80 from 60 returns only the 60 that was held.
      assertEquals(60, MCH_FuelCompat.drain(can, 80));
      assertEquals(0, MCH_FuelCompat.getFuel(can));
      MCH_FuelCompat.setFuel(can, 30);
      // With two cans in one stack, a drain returns 0 even though 30 is held.
      can.field_77994_a = 2;
      assertEquals(0, MCH_FuelCompat.drain(can, 10));
   }

   @Test
   public void castItemsAreCastOnly() {
      for (MCH_Metallurgy.Cast cast : MCH_Metallurgy.casts()) {
         // The cast name serves as the failure message, so a failing cast is named.
         assertTrue(cast.name, MCH_Metallurgy.isCastOnly(cast.output()));
      }
      assertFalse(MCH_Metallurgy.isCastOnly(MCH_Metallurgy.item("plastic")));
      // A null item is answered with false rather than an exception.
      assertFalse(MCH_Metallurgy.isCastOnly(null));
   }

   @Test
   public void theLightBlockGlowsDropsNothingAndGivesWay() {
      // The block is looked up by its registry name; 15 is the highest light level.
      Block light = (Block)Block.field_149771_c.func_82594_a("norsabex:lightblock");
      assertEquals(15, light.func_149750_m());
      World world = Host.world();
      EntityPlayer player = Host.player(world, MCH_Metallurgy.blastFurnace);
      world.func_147449_b(0, 64, 1, light);
      // A null collision box means entities pass through the block.
      assertNull(light.func_149668_a(world, 0, 64, 1));
      assertTrue(player.breakBlock(world, 0, 64, 1));
      world.func_147449_b(0, 64, 1, light);
      // Destroying the block with drops on, then calling its drop method directly, still leaves
      // the player as the only loaded entity, so no item entity appears.
      world.func_147480_a(0, 64, 1, true);
      light.func_149642_a(world, 0, 64, 1, new ItemStack(Blocks.field_150348_b));
      assertEquals(1, world.field_72996_f.size());
      // This fills both columns of the placement with light blocks; the blast furnace must still
      // be placed over them.
      for (int y = 64; y <= 68; ++y) {
         world.func_147449_b(0, y, 0, light);
         world.func_147449_b(0, y, 1, light);
      }
      assertTrue(player.useItem(world, 0, 63, 0, 1));
      assertEquals(MCH_Metallurgy.blastFurnace, world.func_147439_a(0, 64, 1));
   }
}
