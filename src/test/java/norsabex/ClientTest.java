/*
 * Checks client output by reading what Host records: strings drawn by the font, screen pixels, and
 * the Tessellator's last vertex list. It covers both machine screens, the tile and item renderers,
 * and the NEI pages after loadConfig. Each test places machines on a fresh world with the blast
 * furnace in hotbar 0 and the foundry in hotbar 1.
 */
package norsabex;

import static org.junit.Assert.*;

import codechicken.nei.api.API;
import codechicken.nei.recipe.TemplateRecipeHandler;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.util.List;

import norsabex.metallurgy.MCH_BlastFurnaceTile;
import norsabex.metallurgy.MCH_FoundryTile;
import norsabex.metallurgy.MCH_Metallurgy;
import norsabex.nei.NEIMCHeliConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;

public class ClientTest {
   /**
    * A 176 by 194 screen centred on 320 by 240 gives LEFT 72 and TOP 23, the offsets every
    * expected string and pixel adds.
    */
   private static final int LEFT = (320 - 176) / 2, TOP = (240 - 194) / 2;
   private final Minecraft mc = Minecraft.func_71410_x();
   private World world;
   private EntityPlayer player;

   @BeforeClass
   public static void load() throws Exception {
      Host.load(null, MCH_MOD.class);
      new NEIMCHeliConfig().loadConfig();
   }

   @Before
   public void setUp() {
      this.world = Host.world();
      this.player = Host.player(this.world, MCH_Metallurgy.blastFurnace);
      this.player.field_71071_by.field_70462_a[1] = new ItemStack(MCH_Metallurgy.foundry);
   }

   private TileEntity place(int slot, int x) {
      this.player.field_71071_by.field_70461_c = slot;
      assertTrue(this.player.useItem(this.world, x, 63, 0, 1));
      // Selecting the hotbar slot first picks which machine is placed; the controller then stands
      // at x,64,1.
      return this.world.func_147438_o(x, 64, 1);
   }

   private List<String> draw(int mouseX, int mouseY) {
      // Clearing first leaves only this frame's strings, each recorded as "text @x,y".
      this.mc.field_71466_p.drawn.clear();
      this.mc.field_71462_r.func_73863_a(mouseX, mouseY, 0.0F);
      return this.mc.field_71466_p.drawn;
   }

   private int pixel(int x, int y) {
      // Coordinates are relative to the screen's top-left corner.
      return this.mc.screen.getRGB(LEFT + x, TOP + y);
   }

   private List<double[]> render(TileEntity tile) {
      ClientRegistry.rendererFor(tile).func_147500_a(tile, 0.0, 0.0, 0.0, 1.0F);
      // lastDraw holds the vertices of the most recent draw, so its size counts the vertices just
      // emitted.
      return Tessellator.field_78398_a.lastDraw;
   }

   @Test
   public void theFurnaceScreenDrawsItsLabelsAndBarsFromTheServer() {
      MCH_BlastFurnaceTile tile = (MCH_BlastFurnaceTile)this.place(0, 0);
      tile.fuel = 128;
      tile.progress = 150;
      this.player.activate(this.world, 0, 64, 1, 1);
      List<String> text = this.draw(0, 0);
      // Fuel 128 shows as "Operations: 128" and six strings are drawn in all. For progress 150 the
      // bar starting at x 98 is filled up to offset 26 and shows background from offset 27.
      assertTrue(text.contains("Blast Furnace @" + (LEFT + 49) + "," + (TOP + 6)));
      assertTrue(text.contains("Iron @" + (LEFT + 26) + "," + (TOP + 20)));
      assertTrue(text.contains("Operations: 128 @" + (LEFT + 80) + "," + (TOP + 88)));
      assertTrue(text.contains("Inventory @" + (LEFT + 8) + "," + (TOP + 102)));
      assertEquals(6, text.size());
      assertEquals(-2521561, this.pixel(98 + 26, 62));
      assertEquals(-11184811, this.pixel(98 + 27, 62));
      assertEquals(-4369870, this.pixel(98 + 26, 77));
   }

   @Test
   public void theFoundryScreenDrawsItsPoolMoldAndTooltip() {
      MCH_FoundryTile tile = (MCH_FoundryTile)this.place(1, 0);
      tile.steel = 16;
      tile.heat = 2;
      this.player.activate(this.world, 0, 64, 1, 1);
      // The mouse over the grate at 120,35 draws a tooltip 12 right of and 12 above it, at 132,23.
      // At 134,35 that tooltip is not drawn.
      List<String> text = this.draw(LEFT + 120, TOP + 35);
      assertTrue(text.contains("Steel Foundry @" + (LEFT + 49) + "," + (TOP + 6)));
      assertTrue(text.contains("Cost: 3 @" + (LEFT + 80) + "," + (TOP + 54)));
      assertTrue(text.contains("Molten steel: 16 @" + (LEFT + 26) + "," + (TOP + 82)));
      assertTrue(text.contains("Grate @" + (LEFT + 132) + "," + (TOP + 23)));
      assertTrue(text.contains("< @" + (LEFT + 100) + "," + (TOP + 34)));
      assertEquals(-2521561, this.pixel(26 + 61, 91));
      assertEquals(-11184811, this.pixel(26 + 62, 91));
      // Heat 2 fills the mold gauge at 66 up to offset 4, and 16 molten steel fills the pool bar
      // at 26 up to offset 61.
      assertEquals(-4369870, this.pixel(66 + 4, 68));
      assertEquals(-11184811, this.pixel(66 + 5, 68));
      assertFalse(this.draw(LEFT + 134, TOP + 35).contains("Grate @" + (LEFT + 146) + "," + (TOP + 23)));
   }

   @Test
   public void theRendererDrawsTheMoltenSurfaceAndThePourOnlyWhenLitOrTilted() {
      MCH_BlastFurnaceTile furnace = (MCH_BlastFurnaceTile)this.place(0, -4);
      MCH_FoundryTile foundry = (MCH_FoundryTile)this.place(1, 4);
      TileEntity furnaceCopy = this.world.client.func_147438_o(-4, 64, 1);
      TileEntity foundryCopy = this.world.client.func_147438_o(4, 64, 1);
      // Both client copies first draw a single quad of 4 vertices, the furnace's not at height
      // 2.5.
      assertEquals(4, this.render(furnaceCopy).size());
      assertNotEquals(2.5, this.render(furnaceCopy).get(0)[1], 0.0);
      assertEquals(4, this.render(foundryCopy).size());
      furnace.func_70299_a(0, new ItemStack(Items.field_151042_j, 64));
      furnace.func_70299_a(1, new ItemStack(Items.field_151042_j, 32));
      furnace.func_70299_a(6, new ItemStack(Items.field_151044_h));
      foundry.steel = 3;
      Host.tick(this.world, 29);
      // After 29 ticks the foundry still draws 4 vertices. At tick 30 every furnace vertex sits at
      // y 2.5, and the foundry draws 20 vertices.
      assertEquals(4, this.render(foundryCopy).size());
      Host.tick(this.world, 1);
      for (double[] vertex : this.render(furnaceCopy)) {
         assertEquals(2.5, vertex[1], 1e-9);
      }
      assertEquals(20, this.render(foundryCopy).size());
      for (ItemStack stack : new ItemStack[]{new ItemStack(MCH_Metallurgy.blastFurnace), new ItemStack(MCH_Metallurgy.foundry)}) {
         Tessellator.field_78398_a.lastDraw.clear();
         // Each machine's item renderer draws 4 vertices in the inventory and is absent for the
         // first-person map type.
         MinecraftForgeClient.getItemRenderer(stack, ItemRenderType.INVENTORY).renderItem(ItemRenderType.INVENTORY, stack);
         assertEquals(4, Tessellator.field_78398_a.lastDraw.size());
         assertNull(MinecraftForgeClient.getItemRenderer(stack, ItemRenderType.FIRST_PERSON_MAP));
      }
   }

   @Test
   public void neiShowsTheCastingAndBlastFurnacePages() {
      ItemStack steel = new ItemStack(MCH_Metallurgy.steelItem());
      // Recipes for shiphull1 come from one handler, whose first ingredient is a stack of 15. The
      // casting page lists 8 recipes. Steel has one usage handler and coal has two. Steel is made
      // by two handlers: the blast furnace first, taking iron, then the casting page, whose extras
      // end with the capacity line.
      List<TemplateRecipeHandler> found = API.lookUp(false, "item", new ItemStack(MCH_Metallurgy.item("shiphull1")));
      assertEquals(1, found.size());
      TemplateRecipeHandler.CachedRecipe page = found.get(0).arecipes.get(0);
      assertEquals(15, page.getIngredients().get(0).item.field_77994_a);
      assertEquals(8, API.lookUp(false, "norsabex.steel_casting").get(0).numRecipes());
      assertEquals(1, API.lookUp(true, "item", steel).size());
      assertEquals(2, API.lookUp(true, "item", new ItemStack(Items.field_151044_h)).size());
      found = API.lookUp(false, "item", steel);
      assertEquals(2, found.size());
      TemplateRecipeHandler blast = found.get(0);
      assertEquals("norsabex.blast_furnace", blast.getOverlayIdentifier());
      assertEquals(Items.field_151042_j, blast.arecipes.get(0).getIngredients().get(0).items[0].func_77973_b());
      assertEquals("norsabex.blast_furnace", API.catalysts.get(API.catalysts.keySet().toArray()[0]));
      this.mc.field_71466_p.drawn.clear();
      found.get(1).drawExtras(0);
      assertEquals("1 steel cast in 100 ticks @4,48", this.mc.field_71466_p.drawn.get(0));
      assertEquals("Holds up to 32 molten steel @4,84", this.mc.field_71466_p.drawn.get(3));
   }
}
