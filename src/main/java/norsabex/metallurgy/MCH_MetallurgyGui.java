/*
 * Draws the client screen shared by the blast furnace and the foundry, choosing its layout from
 * the tile's runtime class; any tile that is not an MCH_BlastFurnaceTile is cast to
 * MCH_FoundryTile. The background pass paints the panel, a frame behind every container slot and
 * bars scaled from the tile's public counters. The foreground pass writes the labels and formatted
 * amounts. Only the foundry gets two arrow buttons whose ids are passed on, and only it draws the
 * cast returned by selected() and shows that cast's tooltip.
 */
package norsabex.metallurgy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

@SideOnly(Side.CLIENT)
public class MCH_MetallurgyGui extends GuiContainer {
    /**
     * Read on every frame rather than copied, so the bars and labels show whatever the tile's
     * fields hold at draw time.
     */
    private final MCH_MetallurgyTile tile;

    public MCH_MetallurgyGui(InventoryPlayer inv, MCH_MetallurgyTile tile) {
        super(new MCH_MetallurgyContainer(inv, tile));
        this.tile = tile;
        // Panel size: the background rectangle spans 176 by 194 from the panel origin, and the
        // title is centred on the 176 width.
        this.field_146999_f = 176;
        this.field_147000_g = 194;
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        // Clearing first stops buttons from piling up if this method runs again on the same
        // screen. Only a foundry gets the two arrows, placed on either side of the cast icon drawn
        // at x 116.
        this.field_146292_n.clear();
        if (this.tile instanceof MCH_FoundryTile) {
            this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 94, this.field_147009_r + 28, 18, 20, "<"));
            this.field_146292_n
                    .add(new GuiButton(1, this.field_147003_i + 138, this.field_147009_r + 28, 18, 20, ">"));
        }
    }

    protected void func_146284_a(GuiButton button) {
        // Passes the pressed id, 0 for '<' and 1 for '>', with the open container's field_75152_c
        // to func_78756_a. The screen itself changes no tile state.
        this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, button.field_146127_k);
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // One fill covers the whole panel, then a second fill inset by 4 pixels on every side
        // leaves a border.
        func_73734_a(this.field_147003_i, this.field_147009_r, this.field_147003_i + this.field_146999_f,
                this.field_147009_r + this.field_147000_g, -4671304);
        func_73734_a(this.field_147003_i + 4, this.field_147009_r + 4, this.field_147003_i + this.field_146999_f - 4,
                this.field_147009_r + this.field_147000_g - 4, -2829100);

        for (Object o : this.field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            // Each slot gets an 18-pixel frame starting one pixel outside its position and a
            // 16-pixel face over the item area.
            func_73734_a(this.field_147003_i + slot.field_75223_e - 1, this.field_147009_r + slot.field_75221_f - 1,
                    this.field_147003_i + slot.field_75223_e + 17, this.field_147009_r + slot.field_75221_f + 17,
                    -11184811);
            func_73734_a(this.field_147003_i + slot.field_75223_e, this.field_147009_r + slot.field_75221_f,
                    this.field_147003_i + slot.field_75223_e + 16, this.field_147009_r + slot.field_75221_f + 16,
                    -6710887);
        }

        if (this.tile instanceof MCH_BlastFurnaceTile) {
            MCH_BlastFurnaceTile blast = (MCH_BlastFurnaceTile) this.tile;
            // Progress fills against MCH_Metallurgy.BLAST_TICKS and fuel against MAX_FUEL, both in
            // 54-pixel tracks.
            bar(98, 62, 54, blast.progress, MCH_Metallurgy.BLAST_TICKS, -2521561);
            bar(98, 77, 54, blast.fuel, MCH_Metallurgy.MAX_FUEL, -4369870);
        } else {
            MCH_FoundryTile foundry = (MCH_FoundryTile) this.tile;
            // Foundry bars: molten steel across 124 pixels, heat in a 10-pixel stub and cast
            // progress over 26 pixels, each scaled against its MCH_Metallurgy maximum.
            bar(26, 91, 124, foundry.steel, MCH_Metallurgy.MAX_STEEL, -2521561);
            bar(66, 68, 10, foundry.heat, MCH_Metallurgy.MAX_HEAT, -4369870);
            bar(80, 76, 26, foundry.progress, MCH_Metallurgy.CAST_TICKS, -12288190);

            MCH_Metallurgy.Cast selected = foundry.selected();
            if (selected != null) {
                // The two RenderHelper calls bracket only the item draw of the selected cast,
                // placed at 116,30 between the arrows at 94 and 138.
                RenderHelper.func_74520_c();
                this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(),
                        selected.stack(), this.field_147003_i + 116, this.field_147009_r + 30);
                RenderHelper.func_74518_a();
            }
        }
    }

    /**
     * Draws a 7-pixel-high track, then a fill whose width is value scaled by width over max with
     * integer division, clamped to 0..width. Example: value 50, max 200 and width 54 give
     * 50*54/200 = 13 pixels, while a value above max still fills only 54.
     */
    private void bar(int x, int y, int width, int value, int max, int color) {
        func_73734_a(this.field_147003_i + x, this.field_147009_r + y, this.field_147003_i + x + width,
                this.field_147009_r + y + 7, -11184811);

        int fill = Math.max(0, Math.min(width, value * width / max));
        if (fill > 0) {
            func_73734_a(this.field_147003_i + x, this.field_147009_r + y, this.field_147003_i + x + fill,
                    this.field_147009_r + y + 7, color);
        }
    }

    protected void func_146979_b(int mouseX, int mouseY) {
        // Positions in this pass are relative to the panel, so no left or top offset is added. The
        // title is centred by halving the width left over after the text.
        String title = I18n.func_135052_a(this.tile.func_145825_b());
        this.field_146289_q.func_78276_b(title, (this.field_146999_f - this.field_146289_q.func_78256_a(title)) / 2, 6,
                4210752);
        this.field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, 102, 4210752);

        if (this.tile instanceof MCH_BlastFurnaceTile) {
            MCH_BlastFurnaceTile blast = (MCH_BlastFurnaceTile) this.tile;
            this.field_146289_q.func_78276_b(I18n.func_135052_a("norsabex.metallurgy.iron"), 26, 20,
                    4210752);
            this.field_146289_q.func_78276_b(I18n.func_135052_a("norsabex.metallurgy.steel"), 98, 20,
                    4210752);
            this.field_146289_q.func_78276_b(I18n.func_135052_a("norsabex.metallurgy.coal"), 26, 54,
                    4210752);
            this.field_146289_q.func_78276_b(
                    I18n.func_135052_a("norsabex.metallurgy.operations", blast.fuel),
                    80, 88, 4210752);
            // A warning is drawn in its own colour just above the coal label when
            // MCH_Metallurgy.canProduceSteel() is false.
            if (!MCH_Metallurgy.canProduceSteel()) {
                this.field_146289_q.func_78276_b(I18n.func_135052_a("norsabex.metallurgy.provider"), 8, 49,
                        10493984);
            }
        } else {
            MCH_FoundryTile foundry = (MCH_FoundryTile) this.tile;
            this.field_146289_q.func_78276_b(I18n.func_135052_a("norsabex.metallurgy.steel"), 26, 20,
                    4210752);
            this.field_146289_q.func_78276_b(I18n.func_135052_a("norsabex.metallurgy.mold"), 102, 20,
                    4210752);
            this.field_146289_q.func_78276_b(I18n.func_135052_a("norsabex.metallurgy.coal"), 26, 54,
                    4210752);

            MCH_Metallurgy.Cast selected = foundry.selected();
            // The cost line and the hover tooltip both need a selected cast; with none, only the
            // labels and the molten amount appear.
            if (selected != null) {
                this.field_146289_q.func_78276_b(
                        I18n.func_135052_a("norsabex.metallurgy.cost", selected.steel),
                        80, 54, 4210752);
            }

            this.field_146289_q.func_78276_b(
                    I18n.func_135052_a("norsabex.metallurgy.molten", foundry.steel), 26,
                    82, 4210752);

            // Hit box over the drawn cast icon, 20 by 21 pixels from 114,28 on the panel. The
            // mouse position is absolute, so the offset is added to the bounds here and subtracted
            // again for the tooltip position.
            if (selected != null && mouseX >= this.field_147003_i + 114 && mouseX < this.field_147003_i + 134
                    && mouseY >= this.field_147009_r + 28 && mouseY < this.field_147009_r + 49) {
                func_146285_a(selected.stack(), mouseX - this.field_147003_i, mouseY - this.field_147009_r);
            }
        }
    }
}
