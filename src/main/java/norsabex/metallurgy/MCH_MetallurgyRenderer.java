/*
 * Draws the two multiblock machines on the client, both as placed blocks and as held or inventory
 * items. The constructor loads one Wavefront model chosen by the foundry flag and throws if any
 * named section the drawing code uses is absent. Each frame, the tile-entity entry point reads
 * per-machine state: an interpolated crucible tilt for the foundry, or a fill level for the blast
 * furnace. It then moves to the block centre, turns by facing, and hands off to render, which
 * draws the model parts and then the full-bright lava overlays. The item path calls the same
 * render with all state zero, so items show an unfilled, untilted machine.
 */
package norsabex.metallurgy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import norsabex.wrapper.modelloader.W_WavefrontObject;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class MCH_MetallurgyRenderer extends TileEntitySpecialRenderer implements IItemRenderer {
   private final boolean foundry;
   private final W_WavefrontObject model;
   private final ResourceLocation foundryTexture = texture("steel_foundry");
   /**
    * Indexed in step with textures: PARTS[i] is drawn with textures[i], so both arrays must keep
    * the same length and order.
    */
   private static final String[] PARTS = new String[]{
      "Wall", "WallInner", "Crubicle", "Roof", "Tower", "TowerInner"
   };
   private final ResourceLocation[] textures = new ResourceLocation[]{
      texture("text_wall"),
      texture("text_wall_inner"),
      texture("text_furnace"),
      texture("text_slab"),
      texture("text_tower"),
      texture("text_tower_inner")
   };
   private final ResourceLocation on = texture("text_furnace_on");
   private final ResourceLocation off = texture("text_furnace_off");
   private final ResourceLocation lava = texture("lava");

   public MCH_MetallurgyRenderer(boolean foundry) {
      this.foundry = foundry;
      this.model = new W_WavefrontObject(
         new ResourceLocation("norsabex", "models/metallurgy/" + (foundry ? "steel_foundry" : "blast_furnace") + ".obj"), true
      );
      // Every section name later passed to renderPart for this variant is listed here, so a broken
      // model fails at construction rather than mid-render.
      String[] required = foundry
         ? new String[]{"Scaffold", "Crucible"}
         : new String[]{"Wall", "WallInner", "Crubicle", "Roof", "Tower", "TowerInner", "Furnace"};

      for (String part : required) {
         if (!this.model.containsPart(part)) {
            throw new IllegalStateException("Missing metallurgy model section: " + part);
         }
      }
   }

   private static ResourceLocation texture(String name) {
      return new ResourceLocation("norsabex", "textures/models/metallurgy/" + name + ".png");
   }

   /**
    * Maps block metadata to a Y rotation: 2 gives 0, 4 gives 90, 3 gives 180, 5 gives 270, and any
    * other value falls back to 0.
    */
   private static float rotation(int facing) {
      return facing == 4 ? 90.0F : facing == 3 ? 180.0F : facing == 5 ? 270.0F : 0.0F;
   }

   public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
      float tilt = 0.0F;
      float level = 0.0F;
      // Any tile that is not a foundry tile is cast to the blast furnace type, so this renderer
      // must only be bound to those two tile classes.
      if (tile instanceof MCH_FoundryTile) {
         MCH_FoundryTile caster = (MCH_FoundryTile)tile;
         // Interpolates between last tick and this tick: lastTilt 20, tilt 40 and partialTicks
         // 0.25 give 20 + 20 * 0.25 = 25.
         tilt = caster.lastTilt + (caster.tilt - caster.lastTilt) * partialTicks;
      } else {
         level = ((MCH_BlastFurnaceTile)tile).level;
      }

      GL11.glPushMatrix();
      GL11.glTranslated(x + 0.5, y, z + 0.5);
      GL11.glRotatef(rotation(tile.func_145832_p()), 0.0F, 1.0F, 0.0F);
      // Scroll offset for the lava texture, cycling every 20 ticks through the range (-1, 0];
      // total time 105 with partialTicks 0.5 gives 5.5 * -0.05 = -0.275.
      float slide = (tile.func_145831_w().func_82737_E() + partialTicks) % 20.0F * -0.05F;
      this.render(level, tilt, slide);
      GL11.glPopMatrix();
   }

   private void render(float level, float tilt, float slide) {
      // Saves texture binding, enables, lighting (which includes the shade model) and current
      // colour, so the state changed below is restored by the pop at the end.
      GL11.glPushAttrib(GL11.GL_TEXTURE_BIT | GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT | GL11.GL_CURRENT_BIT);
      GL11.glEnable(GL11.GL_LIGHTING);
      GL11.glEnable(GL11.GL_CULL_FACE);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glPushMatrix();
      if (this.foundry) {
         // Shifts the foundry model's origin; the crucible pivot and the pour geometry below are
         // all in this shifted frame.
         GL11.glTranslated(-0.5, 0.0, -0.25);
         this.func_147499_a(this.foundryTexture);
         this.model.renderPart("Scaffold");
         GL11.glPushMatrix();
         // Translate, rotate, translate back turns the crucible about the Z axis through the pivot
         // (0.425, 3.75) instead of about the origin.
         GL11.glTranslated(0.425, 3.75, 0.0);
         GL11.glRotatef(-tilt, 0.0F, 0.0F, 1.0F);
         GL11.glTranslated(-0.425, -3.75, 0.0);
         this.model.renderPart("Crucible");
         GL11.glPopMatrix();
         // The stream and pool only appear once the crucible has tipped at least 30 degrees.
         if (tilt >= 30.0F) {
            this.renderPour(slide);
         }
      } else {
         GL11.glShadeModel(GL11.GL_SMOOTH);

         for (int i = 0; i < PARTS.length; i++) {
            this.func_147499_a(this.textures[i]);
            this.model.renderPart(PARTS[i]);
         }

         // Any positive level selects the lit furnace texture and adds the lava surface; level 0
         // draws the unlit texture alone.
         this.func_147499_a(level > 0.0F ? this.on : this.off);
         this.model.renderPart("Furnace");
         if (level > 0.0F) {
            this.renderFurnaceSurface(level);
         }
      }

      GL11.glPopMatrix();
      GL11.glPopAttrib();
   }

   private void renderFurnaceSurface(float level) {
      // The current lightmap coordinates are saved so they can be restored after forcing full
      // brightness below.
      float oldX = OpenGlHelper.lastBrightnessX;
      float oldY = OpenGlHelper.lastBrightnessY;
      GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);
      GL11.glDisable(GL11.GL_LIGHTING);
      GL11.glDisable(GL11.GL_CULL_FACE);
      // Sets both lightmap coordinates to 240 so the lava draws at full brightness whatever the
      // surrounding light.
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
      this.func_147499_a(this.lava);
      Tessellator t = Tessellator.field_78398_a;
      // Surface height rises linearly with level: 0.5 gives 2.5, and 1 gives 4.5.
      double y = level * 4.0F + 0.5;
      t.func_78382_b();
      // One 1.5-by-1.5 horizontal quad centred on the furnace axis; culling is off, so it shows
      // from above and below.
      t.func_78374_a(-0.75, y, -0.75, 0.0, 0.0);
      t.func_78374_a(-0.75, y, 0.75, 0.0, 1.0);
      t.func_78374_a(0.75, y, 0.75, 1.0, 1.0);
      t.func_78374_a(0.75, y, -0.75, 1.0, 0.0);
      t.func_78381_a();
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, oldX, oldY);
      GL11.glPopAttrib();
   }

   private void renderPour(float slide) {
      float oldX = OpenGlHelper.lastBrightnessX;
      float oldY = OpenGlHelper.lastBrightnessY;
      GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_LIGHTING_BIT);
      // Culling stays enabled from render here, so the vertex order of each quad decides which
      // side of it is visible.
      GL11.glDisable(GL11.GL_LIGHTING);
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
      this.func_147499_a(this.lava);
      Tessellator t = Tessellator.field_78398_a;
      // The stream is a one-pixel-thick box at x 0.90625 to 0.96875, two pixels wide in Z.
      // Its top is at 2.5, and y = 0.3125 is its bottom.
      double pixel = 1.0 / 16.0;
      double offset = 1.0 - pixel * 1.5;
      double top = 2.5;
      double y = pixel * 5.0;
      t.func_78382_b();
      // Four side quads of the stream follow; U runs from slide at the top to slide + 1 at the
      // bottom, so a changing slide scrolls the texture along the stream.
      t.func_78374_a(offset + pixel, top, -pixel, slide, 0.0);
      t.func_78374_a(offset + pixel, top, pixel, slide, 0.125);
      t.func_78374_a(offset + pixel, y, pixel, slide + 1.0F, 0.125);
      t.func_78374_a(offset + pixel, y, -pixel, slide + 1.0F, 0.0);
      t.func_78374_a(offset, top, pixel, slide, 0.125);
      t.func_78374_a(offset, top, -pixel, slide, 0.0);
      t.func_78374_a(offset, y, -pixel, slide + 1.0F, 0.0);
      t.func_78374_a(offset, y, pixel, slide + 1.0F, 0.125);
      // These two faces are the narrow ones, mapped to the V band 0.125 to 0.1875 instead of 0 to
      // 0.125.
      t.func_78374_a(offset + pixel, top, pixel, slide, 0.1875);
      t.func_78374_a(offset, top, pixel, slide, 0.125);
      t.func_78374_a(offset, y, pixel, slide + 1.0F, 0.125);
      t.func_78374_a(offset + pixel, y, pixel, slide + 1.0F, 0.1875);
      t.func_78374_a(offset, top, -pixel, slide, 0.125);
      t.func_78374_a(offset + pixel, top, -pixel, slide, 0.1875);
      t.func_78374_a(offset + pixel, y, -pixel, slide + 1.0F, 0.1875);
      t.func_78374_a(offset, y, -pixel, slide + 1.0F, 0.125);
      // A one-block square pool at the stream's bottom height, centred on x = offset, spanning
      // 0.40625 to 1.40625 in X and -0.5 to 0.5 in Z.
      double size = pixel * 8.0;
      t.func_78374_a(offset - size, y, -size, 0.0, 0.0);
      t.func_78374_a(offset - size, y, size, 0.0, 1.0);
      t.func_78374_a(offset + size, y, size, 1.0, 1.0);
      t.func_78374_a(offset + size, y, -size, 1.0, 0.0);
      t.func_78381_a();
      OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, oldX, oldY);
      GL11.glPopAttrib();
   }

   public boolean handleRenderType(ItemStack stack, ItemRenderType type) {
      // Every item render type is handled except the first-person map.
      return type != ItemRenderType.FIRST_PERSON_MAP;
   }

   public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack stack, ItemRendererHelper helper) {
      return true;
   }

   public void renderItem(ItemRenderType type, ItemStack stack, Object... data) {
      GL11.glPushMatrix();
      // Types other than inventory and dropped entity get their origin moved by half a block
      // before scaling.
      if (type != ItemRenderType.INVENTORY && type != ItemRenderType.ENTITY) {
         GL11.glTranslatef(0.5F, 0.5F, 0.5F);
      }

      // Scales the multiblock model to 0.14 and then lowers it by 2.5 model units, which is 0.35
      // of a block after scaling.
      GL11.glScalef(0.14F, 0.14F, 0.14F);
      GL11.glTranslatef(0.0F, -2.5F, 0.0F);
      // Zero level and zero tilt mean the unlit furnace texture, no lava surface and no pour.
      this.render(0.0F, 0.0F, 0.0F);
      GL11.glPopMatrix();
   }
}
