/*
 * Tile entity of a multiblock part. It stores the controller's coordinates, the metadata expected
 * on the controller block and whether the owner is a foundry, saves them in NBT and sends the same
 * tag to clients. controller() turns that record into a live, formed MCH_MetallurgyTile, and every
 * sided-inventory call goes through it using the controller's slot numbers, returning empty
 * answers when it fails. It runs no per-tick updates: validate() and the part block's scheduled
 * ticks call validateOwner(), which waits while the owner's position is not loaded and removes the
 * part once the owner no longer resolves.
 */
package norsabex.metallurgy;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class MCH_MetallurgyPartTile extends TileEntity implements ISidedInventory {
    private static final int[] NO_SLOTS = new int[0];
    /**
     * Controller position and its expected metadata, set only by link() or read from NBT.
     */
    private int controllerX;
    private int controllerY;
    private int controllerZ;
    private int facing;
    /**
     * linked stays false until link() runs or a saved true flag is read; foundry decides which
     * controller block is accepted.
     */
    private boolean linked;
    private boolean foundry;

    public void link(int x, int y, int z, int facing, boolean foundry) {
        this.controllerX = x;
        this.controllerY = y;
        this.controllerZ = z;
        this.facing = facing;
        this.foundry = foundry;
        this.linked = true;
        // func_70296_d is the override below, which also passes the change to a resolved
        // controller; func_147471_g is then called on this part's own position.
        func_70296_d();
        this.field_145850_b.func_147471_g(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    public boolean belongsTo(MCH_MetallurgyTile tile) {
        // The coordinates and the kind must all match, so a foundry part never accepts a blast
        // furnace at the same spot, and a blast furnace part never accepts a foundry.
        return linked && tile.field_145851_c == controllerX && tile.field_145848_d == controllerY
                && tile.field_145849_e == controllerZ && foundry == tile instanceof MCH_FoundryTile;
    }

    public boolean ownerLoaded() {
        return linked && field_145850_b != null && field_145850_b.func_72899_e(controllerX, controllerY, controllerZ);
    }

    public MCH_MetallurgyTile controller() {
        // Fails early unless the part is linked and func_72899_e accepts the controller position,
        // so an unloaded owner is never looked up.
        if (!ownerLoaded())
            return null;

        Block owner = foundry ? MCH_Metallurgy.foundry : MCH_Metallurgy.blastFurnace;
        // Example: with facing stored as 2, if the block at the controller spot now has metadata
        // 3, or is a different block, the part has no controller.
        if (field_145850_b.func_147439_a(controllerX, controllerY, controllerZ) != owner
                || field_145850_b.func_72805_g(controllerX, controllerY, controllerZ) != facing) {
            return null;
        }

        TileEntity tile = field_145850_b.func_147438_o(controllerX, controllerY, controllerZ);
        // The tile must also point back at this record and have formed set.
        return tile instanceof MCH_MetallurgyTile && belongsTo((MCH_MetallurgyTile) tile)
                && ((MCH_MetallurgyTile) tile).formed ? (MCH_MetallurgyTile) tile : null;
    }

    public void validateOwner() {
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;

        // An unlinked part skips this branch, gets null from controller() and is removed. A linked
        // part whose owner is not loaded schedules itself again 200 ticks later instead of being
        // removed.
        if (linked && !ownerLoaded()) {
            field_145850_b.func_147464_a(field_145851_c, field_145848_d, field_145849_e, MCH_Metallurgy.part, 200);
        } else if (controller() == null) {
            field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e);
        }
    }

    /**
     * No per-tick work; checks come only through scheduled block ticks.
     */
    public boolean canUpdate() {
        return false;
    }

    public void func_145829_t() {
        super.func_145829_t();
        // On the server only, this queues a block tick one step out, so a newly placed or loaded
        // part checks its owner through the block's func_149674_a.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            field_145850_b.func_147446_b(field_145851_c, field_145848_d, field_145849_e, MCH_Metallurgy.part, 1, 0);
        }
    }

    public void func_145839_a(NBTTagCompound tag) {
        // Missing keys read as false or 0. A tag without Linked therefore leaves the part
        // unlinked, and it is removed at its next check.
        super.func_145839_a(tag);
        linked = tag.func_74767_n("Linked");
        foundry = tag.func_74767_n("Foundry");
        controllerX = tag.func_74762_e("ControllerX");
        controllerY = tag.func_74762_e("ControllerY");
        controllerZ = tag.func_74762_e("ControllerZ");
        facing = tag.func_74762_e("Facing");
    }

    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74757_a("Linked", linked);
        tag.func_74757_a("Foundry", foundry);
        tag.func_74768_a("ControllerX", controllerX);
        tag.func_74768_a("ControllerY", controllerY);
        tag.func_74768_a("ControllerZ", controllerZ);
        tag.func_74768_a("Facing", facing);
    }

    public Packet func_145844_m() {
        // Client sync sends the whole saved tag, and onDataPacket reads it back through
        // func_145839_a.
        NBTTagCompound tag = new NBTTagCompound();
        func_145841_b(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

    public int func_70302_i_() {
        MCH_MetallurgyTile controller = controller();
        return controller == null ? 0 : controller.func_70302_i_();
    }

    /**
     * Shared bounds check: with no controller, or a slot outside 0..size-1 of the controller, it
     * yields null, so each delegating method returns null or false or does nothing.
     */
    private MCH_MetallurgyTile inventory(int slot) {
        MCH_MetallurgyTile controller = controller();
        return controller == null || slot < 0 || slot >= controller.func_70302_i_() ? null : controller;
    }

    public ItemStack func_70301_a(int slot) {
        MCH_MetallurgyTile controller = inventory(slot);
        return controller == null ? null : controller.func_70301_a(slot);
    }

    public ItemStack func_70298_a(int slot, int amount) {
        MCH_MetallurgyTile controller = inventory(slot);
        return controller == null ? null : controller.func_70298_a(slot, amount);
    }

    public ItemStack func_70304_b(int slot) {
        MCH_MetallurgyTile controller = inventory(slot);
        return controller == null ? null : controller.func_70304_b(slot);
    }

    public void func_70299_a(int slot, ItemStack stack) {
        MCH_MetallurgyTile controller = inventory(slot);
        if (controller != null) {
            controller.func_70299_a(slot, stack);
        }
    }

    public String func_145825_b() {
        MCH_MetallurgyTile controller = controller();
        return controller == null ? "" : controller.func_145825_b();
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70297_j_() {
        MCH_MetallurgyTile controller = controller();
        return controller == null ? 0 : controller.func_70297_j_();
    }

    public boolean func_70300_a(EntityPlayer player) {
        MCH_MetallurgyTile controller = controller();
        return controller != null && controller.func_70300_a(player);
    }

    /**
     * Open and close do nothing and are not passed to the controller.
     */
    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    /**
     * Marking this part as changed also marks a resolved controller as changed.
     */
    public void func_70296_d() {
        super.func_70296_d();
        MCH_MetallurgyTile controller = controller();
        if (controller != null) {
            controller.func_70296_d();
        }
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        MCH_MetallurgyTile controller = inventory(slot);
        return controller != null && controller.func_94041_b(slot, stack);
    }

    /**
     * Returns an empty array when no controller resolves, so automation sees no slots.
     */
    public int[] func_94128_d(int side) {
        MCH_MetallurgyTile controller = controller();
        return controller == null ? NO_SLOTS : controller.func_94128_d(side);
    }

    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        MCH_MetallurgyTile controller = inventory(slot);
        return controller != null && controller.func_102007_a(slot, stack, side);
    }

    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        MCH_MetallurgyTile controller = inventory(slot);
        return controller != null && controller.func_102008_b(slot, stack, side);
    }
}
