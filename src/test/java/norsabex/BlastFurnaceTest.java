/*
 * Runs the blast furnace end to end in Host's test world. It covers placing and rotating the
 * structure, opening the screen, smelting over ticks, loading fuel, the slot rules of the
 * container and of the part faces, breaking, removing orphan parts, saving to NBT, and syncing to
 * the client. The mod is loaded once for the class. Each test gets a fresh world and a player
 * holding two furnace items, as the stack counts of 1 after one placement and 2 after failed ones
 * show.
 */
package norsabex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import norsabex.metallurgy.MCH_BlastFurnaceTile;
import norsabex.metallurgy.MCH_Metallurgy;
import norsabex.metallurgy.MCH_MetallurgyContainer;
import norsabex.metallurgy.MCH_MetallurgyGui;
import norsabex.metallurgy.MCH_MetallurgyPartTile;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

public class BlastFurnaceTest {
   private World world;
   private EntityPlayer player;

   @BeforeClass
   public static void load() throws Exception {
      // Loading once per class means every test shares one set of registrations.
      Host.load(null, MCH_MOD.class);
   }

   @Before
   public void setUp() {
      this.world = Host.world();
      this.player = Host.player(this.world, MCH_Metallurgy.blastFurnace);
   }

   /** Uses the held furnace on the top of the floor at 0, 63, 0; the controller stands at 0, 64, 1. */
   private MCH_BlastFurnaceTile place() {
      // Clicking side 1, the top, of the floor block at 0,63,0 at the default yaw puts the
      // controller at 0,64,1.
      assertTrue(this.player.useItem(this.world, 0, 63, 0, 1));
      return (MCH_BlastFurnaceTile)this.world.func_147438_o(0, 64, 1);
   }

   /**
    * Counts non-air blocks in x -3..3, y 64..70, z -3..4, a box around the structure placed at the
    * origin. Starting at y 64 leaves the floor at 63 out, so 41 means the whole structure stands
    * and 0 means nothing is left.
    */
   private int blocksAround(World world) {
      int count = 0;
      for (int x = -3; x <= 3; ++x) {
         for (int y = 64; y <= 70; ++y) {
            for (int z = -3; z <= 4; ++z) {
               count += world.func_147439_a(x, y, z) != Blocks.field_150350_a ? 1 : 0;
            }
         }
      }
      return count;
   }

   private List<ItemStack> drops() {
      List<ItemStack> drops = new ArrayList<ItemStack>();
      // Dropped stacks show up as EntityItem entries in the world's entity list, in spawn order.
      for (Entity entity : this.world.field_72996_f) {
         if (entity instanceof EntityItem) {
            drops.add(((EntityItem)entity).func_92059_d());
         }
      }
      return drops;
   }

   @Test
   public void placesTheStructureTurnedByThePlayer() {
      // Yaw 90 turns the structure: the controller goes to -1,64,0 with metadata 5 instead of
      // 0,64,1, and the held stack drops from 2 to 1.
      this.player.field_70177_z = 90.0F;
      assertTrue(this.player.useItem(this.world, 0, 63, 0, 1));
      assertEquals(1, this.player.field_71071_by.field_70462_a[0].field_77994_a);
      assertEquals(MCH_Metallurgy.blastFurnace, this.world.func_147439_a(-1, 64, 0));
      assertEquals(5, this.world.func_72805_g(-1, 64, 0));
      assertEquals(41, this.blocksAround(this.world));
      // The space above the controller stays empty inside the 41-block structure.
      assertEquals(Blocks.field_150350_a, this.world.func_147439_a(-1, 65, 0));
      for (int x = -2; x <= 0; ++x) {
         for (int z = -1; z <= 1; ++z) {
            // The top layer at y 68 is checked as a 3 by 3 of parts, except its centre: the
            // ternary checks -1,68,1 again in place of -1,68,0.
            assertEquals(MCH_Metallurgy.part, this.world.func_147439_a(x, 68, z == 0 && x == -1 ? 1 : z));
         }
      }
      // A corner part must resolve back to the controller tile itself, not to a copy.
      MCH_MetallurgyPartTile part = (MCH_MetallurgyPartTile)this.world.func_147438_o(-2, 68, -1);
      assertSame(this.world.func_147438_o(-1, 64, 0), part.controller());
      // Two ticks let the placement reach the client world, which must then hold the same 41
      // blocks.
      Host.tick(this.world, 2);
      assertEquals(41, this.blocksAround(this.world.client));
   }

   @Test
   public void placesNothingOverAGapOrAgainstABlock() {
      // Three failures in a row: the floor under 1,63,2 removed; stone at 1,67,2 inside the
      // footprint; stone at 0,66,1. The stack stays at 2, and only the last stone is left in the
      // box, so the count is 1.
      this.world.func_147468_f(1, 63, 2);
      assertFalse(this.player.useItem(this.world, 0, 63, 0, 1));
      this.world.func_147449_b(1, 63, 2, Blocks.field_150348_b);
      this.world.func_147449_b(1, 67, 2, Blocks.field_150348_b);
      assertFalse(this.player.useItem(this.world, 0, 63, 0, 1));
      this.world.func_147468_f(1, 67, 2);
      this.world.func_147449_b(0, 66, 1, Blocks.field_150348_b);
      assertFalse(this.player.useItem(this.world, 0, 63, 0, 1));
      assertEquals(2, this.player.field_71071_by.field_70462_a[0].field_77994_a);
      assertEquals(1, this.blocksAround(this.world));
   }

   @Test
   public void opensTheScreenFromControllerOrPartUnlessSneaking() {
      MCH_BlastFurnaceTile tile = this.place();
      // Using a part at 1,67,2 opens the controller's container on the server and the furnace
      // screen on the client.
      assertTrue(this.player.activate(this.world, 1, 67, 2, 2));
      assertSame(tile, ((MCH_MetallurgyContainer)this.player.field_71070_bA).tile);
      assertTrue(Minecraft.func_71410_x().field_71462_r instanceof MCH_MetallurgyGui);
      this.player.field_71070_bA = null;
      // With sneaking on, using either the controller or a part returns false, and the cleared
      // container stays null.
      this.player.func_70095_a(true);
      assertFalse(this.player.activate(this.world, 0, 64, 1, 1));
      assertFalse(this.player.activate(this.world, 1, 67, 2, 2));
      assertNull(this.player.field_71070_bA);
   }

   @Test
   public void makesOneSteelFromOneIronAndOneFuelPointEvery300Ticks() {
      MCH_BlastFurnaceTile tile = this.place();
      // Two iron in slot 1 and one coal in slot 6. Output slot 3 is still empty after 299 ticks
      // and holds steel at tick 300. Iron falls to 1 and fuel ends at 3, so the coal gave 4 points
      // and the operation used 1.
      tile.func_70299_a(1, new ItemStack(Items.field_151042_j, 2));
      tile.func_70299_a(6, new ItemStack(Items.field_151044_h));
      Host.tick(this.world, 299);
      assertNull(tile.func_70301_a(3));
      Host.tick(this.world, 1);
      assertEquals(MCH_Metallurgy.steelItem(), tile.func_70301_a(3).func_77973_b());
      assertEquals(1, tile.func_70301_a(1).field_77994_a);
      assertEquals(3, tile.fuel);
   }

   @Test
   public void loadsFuelUpTo256AndResetsProgressWithoutIronFuelOrRoom() {
      MCH_BlastFurnaceTile tile = this.place();
      tile.func_70299_a(0, new ItemStack(Blocks.field_150366_p));
      // Fuel 220 plus two blocks of slot-6 fuel: after 10 ticks the fuel is capped at 256 and one
      // block is still there.
      tile.fuel = 220;
      tile.func_70299_a(6, new ItemStack(Blocks.field_150402_ci, 2, 0));
      Host.tick(this.world, 10);
      assertEquals(256, tile.fuel);
      assertEquals(1, tile.func_70301_a(6).field_77994_a);
      tile.fuel = 230;
      // Fuel 230 plus seven coal: in one tick six coal load, giving 230 + 6 × 4 = 254, and the
      // seventh stays because it would pass 256. Progress reads 11 after the 10 + 1 ticks with ore
      // in slot 0.
      tile.func_70299_a(6, new ItemStack(Items.field_151044_h, 7));
      Host.tick(this.world, 1);
      assertEquals(254, tile.fuel);
      assertEquals(1, tile.func_70301_a(6).field_77994_a);
      assertEquals(11, tile.progress);
      for (int slot = 3; slot <= 5; ++slot) {
         // With output slots 3 to 5 full there is no room, so the next tick resets progress to 0
         // and the furnace goes idle.
         tile.func_70299_a(slot, new ItemStack(MCH_Metallurgy.steelItem(), 64));
      }
      Host.tick(this.world, 1);
      assertEquals(0, tile.progress);
      assertFalse(tile.isActive());
   }

   @Test
   public void staysIdleUnformedOrWithoutItsGround() {
      MCH_BlastFurnaceTile tile = this.place();
      tile.func_70299_a(0, new ItemStack(Items.field_151042_j));
      tile.func_70299_a(6, new ItemStack(Items.field_151044_h));
      Host.tick(this.world, 5);
      // Removing the ground block at 1,63,2 resets progress from 5 to 0. After a block is put
      // back, five ticks bring it to 5. With formed cleared, progress holds at 5 instead of
      // resetting, and the furnace is idle.
      this.world.func_147468_f(1, 63, 2);
      Host.tick(this.world, 1);
      assertEquals(0, tile.progress);
      this.world.func_147449_b(1, 63, 2, Blocks.field_150438_bZ);
      Host.tick(this.world, 5);
      tile.formed = false;
      Host.tick(this.world, 5);
      assertEquals(5, tile.progress);
      assertFalse(tile.isActive());
   }

   @Test
   public void shiftClickAndPartFacesFollowTheSlotRules() {
      MCH_BlastFurnaceTile tile = this.place();
      this.player.activate(this.world, 0, 64, 1, 1);
      MCH_MetallurgyContainer container = (MCH_MetallurgyContainer)this.player.field_71070_bA;
      ItemStack[] inventory = this.player.field_71071_by.field_70462_a;
      inventory[1] = new ItemStack(Items.field_151044_h, 3);
      inventory[2] = new ItemStack(Blocks.field_150348_b);
      // Container slot 35 is hotbar index 1, after the seven machine slots and 27 main slots, so
      // the three coal move into fuel slot 6. Stone at 36 and the furnace item at 34 are refused
      // and return null.
      container.func_82846_b(this.player, 35);
      assertEquals(3, tile.func_70301_a(6).field_77994_a);
      assertNull(container.func_82846_b(this.player, 36));
      assertNull(container.func_82846_b(this.player, 34));
      assertNull(tile.func_70301_a(0));
      tile.func_70299_a(4, new ItemStack(MCH_Metallurgy.steelItem(), 2));
      // Shift-clicking steel out of slot 4 puts it at hotbar index 8, the last player slot.
      container.func_82846_b(this.player, 4);
      assertEquals(2, inventory[8].field_77994_a);
      assertNull(tile.func_70301_a(4));

      MCH_MetallurgyPartTile part = (MCH_MetallurgyPartTile)this.world.func_147438_o(1, 65, 2);
      ItemStack iron = new ItemStack(Items.field_151042_j);
      ItemStack coal = new ItemStack(Items.field_151044_h);
      // Insertion takes the slot, the stack and the side: iron into slot 2 from side 1 is allowed;
      // coal into slot 6 only from side 3, not side 1; coal never into slot 0. Extraction from
      // slot 5 works from side 0 but not side 4.
      assertTrue(part.func_102007_a(2, iron, 1));
      assertFalse(part.func_102007_a(6, coal, 1));
      assertTrue(part.func_102007_a(6, coal, 3));
      assertFalse(part.func_102007_a(0, coal, 1));
      assertTrue(part.func_102008_b(5, iron, 0));
      assertFalse(part.func_102008_b(5, iron, 4));
      Item otherIron = new Item();
      // Any item registered as "oreIron" in the ore dictionary counts as iron for slot 0.
      OreDictionary.registerOre("oreIron", new ItemStack(otherIron));
      assertTrue(part.func_102007_a(0, new ItemStack(otherIron), 1));
   }

   @Test
   public void breakingAPartInSurvivalRemovesAllAndDropsItemAndSlots() {
      MCH_BlastFurnaceTile tile = this.place();
      tile.func_70299_a(0, new ItemStack(Items.field_151042_j, 5));
      // Breaking a top part in survival clears all 41 blocks. The drops come in order: the furnace
      // item first, then the five iron from slot 0.
      assertTrue(this.player.breakBlock(this.world, -1, 68, 0));
      assertEquals(0, this.blocksAround(this.world));
      List<ItemStack> drops = this.drops();
      assertEquals(2, drops.size());
      assertEquals(Item.func_150898_a(MCH_Metallurgy.blastFurnace), drops.get(0).func_77973_b());
      assertEquals(5, drops.get(1).field_77994_a);
   }

   @Test
   public void breakingInCreativeRemovesAllWithoutTheItem() {
      this.place();
      // In creative mode, breaking the controller or a part clears everything, and the test
      // expects one entity left in the world list after both breaks, with no dropped item.
      this.player.field_71075_bZ.field_75098_d = true;
      assertTrue(this.player.breakBlock(this.world, 0, 64, 1));
      assertEquals(0, this.blocksAround(this.world));
      this.place();
      assertTrue(this.player.breakBlock(this.world, 1, 68, 0));
      assertEquals(0, this.blocksAround(this.world));
      assertEquals(1, this.world.field_72996_f.size());
   }

   @Test
   public void aPartWithoutItsControllerRemovesItselfAtItsCheck() {
      // A lone part with no controller removes itself on its first tick.
      this.world.func_147449_b(5, 64, 5, MCH_Metallurgy.part);
      Host.tick(this.world, 1);
      assertEquals(Blocks.field_150350_a, this.world.func_147439_a(5, 64, 5));
   }

   @Test
   public void savesLoadsAndShowsTheServerStateOnTheClient() {
      MCH_BlastFurnaceTile tile = this.place();
      tile.func_70299_a(0, new ItemStack(Items.field_151042_j, 48));
      tile.func_70299_a(6, new ItemStack(Items.field_151044_h));
      // The screen is opened before ticking, so the client copy receives the server state checked
      // at the end.
      this.player.activate(this.world, 0, 64, 1, 1);
      // With one coal loaded the fuel reads 4, and seven ticks give progress 7. The NBT round trip
      // must keep the slot, fuel, progress and the formed flag.
      Host.tick(this.world, 7);
      NBTTagCompound tag = new NBTTagCompound();
      tile.func_145841_b(tag);
      MCH_BlastFurnaceTile loaded = new MCH_BlastFurnaceTile();
      loaded.func_145839_a(tag);
      assertEquals(48, loaded.func_70301_a(0).field_77994_a);
      assertEquals(4, loaded.fuel);
      assertEquals(7, loaded.progress);
      assertTrue(loaded.formed);
      tag = new NBTTagCompound();
      this.world.func_147438_o(1, 65, 2).func_145841_b(tag);
      MCH_MetallurgyPartTile part = new MCH_MetallurgyPartTile();
      part.func_145839_a(tag);
      // A saved and reloaded part still knows which controller it belongs to.
      assertTrue(part.belongsTo(tile));

      MCH_BlastFurnaceTile client = (MCH_BlastFurnaceTile)this.world.client.func_147438_o(0, 64, 1);
      assertTrue(client.isActive() && client.formed);
      assertEquals(0.25F, client.level, 0.0F);
      assertEquals(7, client.progress);
      assertEquals(4, client.fuel);
   }
}
