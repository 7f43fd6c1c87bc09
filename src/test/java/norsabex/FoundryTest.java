/*
 * Tests the steel foundry multiblock, placed through place() by the player that Host sets up, in a
 * fresh world for each test. It covers placement, melting steel with coal into a pool, casting the
 * selected mold, the cap on the pool, the screen's mold buttons and their sync to the client,
 * pushing output into a hopper, sided access through part blocks, and NBT save and load. Ticks are
 * run through Host.tick, so each timing assertion counts world ticks from placement.
 */
package norsabex;

import static org.junit.Assert.*;

import norsabex.metallurgy.MCH_FoundryTile;
import norsabex.metallurgy.MCH_Metallurgy;
import norsabex.metallurgy.MCH_MetallurgyGui;
import norsabex.metallurgy.MCH_MetallurgyPartTile;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class FoundryTest {
   private World world;
   private EntityPlayer player;

   @BeforeClass
   public static void load() throws Exception {
      Host.load(null, MCH_MOD.class);
   }

   /**
    * A new world and player for each test keep blocks and tile state from leaking between tests.
    */
   @Before
   public void setUp() {
      this.world = Host.world();
      this.player = Host.player(this.world, MCH_Metallurgy.foundry);
   }

   /**
    * Fails the test if placement is refused; otherwise returns the controller tile at (0, 64, 1).
    */
   private MCH_FoundryTile place() {
      assertTrue(this.player.useItem(this.world, 0, 63, 0, 1));
      return (MCH_FoundryTile)this.world.func_147438_o(0, 64, 1);
   }

   private ItemStack steel(int count) {
      return new ItemStack(MCH_Metallurgy.steelItem(), count);
   }

   @Test
   public void placesSixtyBlocksWithoutAFoundation() {
      // This clears the stone under the controller, so placement must not need a foundation.
      this.world.func_147468_f(0, 63, 1);
      this.place();
      int count = 0;
      // The box x -1..1, y 64..67, z -2..2 holds 3 × 4 × 5 = 60 positions: 59 parts plus the
      // controller at (0, 64, 1).
      for (int x = -1; x <= 1; ++x) {
         for (int y = 64; y <= 67; ++y) {
            for (int z = -2; z <= 2; ++z) {
               count += this.world.func_147439_a(x, y, z) == MCH_Metallurgy.part ? 1 : 0;
            }
         }
      }
      assertEquals(59, count);
      assertEquals(MCH_Metallurgy.foundry, this.world.func_147439_a(0, 64, 1));
      // A part with metadata 1 shows the foundry's icon on side 2.
      assertEquals("norsabex:steel_foundry", MCH_Metallurgy.part.func_149691_a(2, 1).func_94215_i());
   }

   @Test
   public void meltsSteelWithCoalAndCastsTheSelectedMold() {
      MCH_FoundryTile tile = this.place();
      tile.func_70299_a(0, this.steel(10));
      tile.func_70299_a(1, new ItemStack(Items.field_151044_h));
      // One coal with ten ingots gives a pool of 4 after 84 ticks, with heat back at 0 and six
      // ingots left, so a single coal melts four ingots here.
      Host.tick(this.world, 84);
      assertEquals(4, tile.steel);
      assertEquals(0, tile.heat);
      assertEquals(6, tile.func_70301_a(0).field_77994_a);
      assertEquals("grate", tile.selected().name);
      // No grate has appeared 77 ticks later; it appears on the next tick and the pool drops from
      // 4 to 1, so a grate costs 3 steel.
      Host.tick(this.world, 77);
      assertNull(tile.func_70301_a(2));
      Host.tick(this.world, 1);
      assertEquals(MCH_Metallurgy.item("grate"), tile.func_70301_a(2).func_77973_b());
      assertEquals(1, tile.steel);
      // The pool stays at 1 for another 100 ticks, so nothing is cast when the pool holds less
      // than the mold costs.
      Host.tick(this.world, 100);
      assertEquals(1, tile.steel);
   }

   @Test
   public void meltsNoMoreThan32() {
      MCH_FoundryTile tile = this.place();
      tile.func_70299_a(0, this.steel(10));
      tile.func_70299_a(1, new ItemStack(Items.field_151044_h, 5));
      // A full stack of 64 grates blocks casting, so only melting changes the pool.
      tile.func_70299_a(2, new ItemStack(MCH_Metallurgy.item("grate"), 64));
      tile.steel = 30;
      // Starting from 30, only two of the ten ingots melt (10 → 8); the pool stops at 32 and
      // casting progress stays 0.
      Host.tick(this.world, 200);
      assertEquals(32, tile.steel);
      assertEquals(8, tile.func_70301_a(0).field_77994_a);
      assertEquals(0, tile.progress);
   }

   @Test
   public void theScreenButtonsChangeTheMold() {
      MCH_FoundryTile tile = this.place();
      tile.progress = 50;
      // Right-clicking a part block, not the controller, opens the controller's screen.
      assertTrue(this.player.activate(this.world, 1, 66, -2, 2));
      MCH_MetallurgyGui screen = (MCH_MetallurgyGui)Minecraft.func_71410_x().field_71462_r;
      // The 176 × 194 screen is centred on a 320 × 240 display, so left = 72 and top = 23.
      int left = (320 - 176) / 2, top = (240 - 194) / 2;
      // The button at x + 140 moves from grate to largespring, and changing the mold resets the
      // progress from 50 to 0.
      screen.func_73864_a(left + 140, top + 30, 0);
      assertEquals("largespring", tile.selected().name);
      assertEquals(0, tile.progress);
      // The button at x + 96 steps back: largespring → grate → item.ingot_steel, then
      // tanktrackpiece.
      screen.func_73864_a(left + 96, top + 30, 0);
      screen.func_73864_a(left + 96, top + 30, 0);
      assertEquals("item.ingot_steel", tile.selected().name);
      screen.func_73864_a(left + 96, top + 30, 0);
      assertEquals("tanktrackpiece", tile.selected().name);
      // After one tick the client copy of the world shows the new mold.
      Host.tick(this.world, 1);
      assertEquals("tanktrackpiece", ((MCH_FoundryTile)this.world.client.func_147438_o(0, 64, 1)).selected().name);
   }

   @Test
   public void pushesItsCastsIntoAHopperBelow() {
      // Block field_150438_bZ is a hopper, placed directly under the controller.
      this.world.func_147449_b(0, 63, 1, Blocks.field_150438_bZ);
      MCH_FoundryTile tile = this.place();
      IInventory hopper = (IInventory)this.world.func_147438_o(0, 63, 1);
      hopper.func_70299_a(0, new ItemStack(MCH_Metallurgy.item("rims"), 63));
      hopper.func_70299_a(1, new ItemStack(MCH_Metallurgy.item("grate"), 60));
      tile.func_70299_a(2, new ItemStack(MCH_Metallurgy.item("grate"), 10));
      // Slot 0 holds rims, so the 10 grates fill slot 1 from 60 to 64 and put the other 6 into
      // slot 2, all within 8 ticks.
      Host.tick(this.world, 8);
      assertNull(tile.func_70301_a(2));
      assertEquals(63, hopper.func_70301_a(0).field_77994_a);
      assertEquals(64, hopper.func_70301_a(1).field_77994_a);
      assertEquals(6, hopper.func_70301_a(2).field_77994_a);
   }

   @Test
   public void partFacesReachInputFuelAndOutput() {
      this.place();
      // This part sits at a corner of the structure and passes its sided checks on to the
      // controller's slots: 0 input, 1 fuel, 2 output.
      MCH_MetallurgyPartTile part = (MCH_MetallurgyPartTile)this.world.func_147438_o(-1, 67, -2);
      assertTrue(part.func_102007_a(0, this.steel(1), 1));
      // The input slot takes steel but not an iron ingot; the fuel slot takes coal but not a coal
      // block.
      assertFalse(part.func_102007_a(0, new ItemStack(Items.field_151042_j), 1));
      assertTrue(part.func_102007_a(1, new ItemStack(Items.field_151044_h), 5));
      assertFalse(part.func_102007_a(1, new ItemStack(Blocks.field_150402_ci), 5));
      assertTrue(part.func_102008_b(2, this.steel(1), 0));
      assertFalse(part.func_102008_b(0, this.steel(1), 0));
   }

   @Test
   public void savesAndLoadsItsPoolHeatAndMoldAndReplacesAnUnknownMold() {
      MCH_FoundryTile tile = this.place();
      tile.steel = 12;
      tile.heat = 3;
      tile.progress = 40;
      // A step of +1 from grate selects largespring, the same as the x + 140 button.
      tile.changeMold(1);
      tile.func_70299_a(1, new ItemStack(Items.field_151044_h, 2));
      NBTTagCompound tag = new NBTTagCompound();
      tile.func_145841_b(tag);
      MCH_FoundryTile loaded = new MCH_FoundryTile();
      loaded.func_145839_a(tag);
      assertEquals(12, loaded.steel);
      assertEquals(3, loaded.heat);
      // Progress is not restored by a load, but the pool, heat, mold name, fuel slot and formed
      // flag are.
      assertEquals(0, loaded.progress);
      assertEquals("largespring", loaded.selected().name);
      assertEquals(2, loaded.func_70301_a(1).field_77994_a);
      assertTrue(loaded.formed);
      tag.func_74778_a("Mold", "ghost");
      tag.func_74768_a("Steel", 99);
      // The same tile, which is in the world, is reloaded with a mold name it does not know and a
      // pool of 99; the pool is capped at 32 during the read.
      tile.func_145839_a(tag);
      assertEquals(32, tile.steel);
      // The unknown mold is replaced by item.ingot_steel only after a tick, not during the read.
      Host.tick(this.world, 1);
      assertEquals("item.ingot_steel", tile.selected().name);
   }
}
