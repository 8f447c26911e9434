// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraft.item;

public class ItemStack {
    private final Item item;
    private final int meta;
    public int field_77994_a;

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.field_77994_a = amount;
        this.meta = meta;
    }

    public Item func_77973_b() {
        return item;
    }

    public int getItemDamage() {
        return meta;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, field_77994_a, meta);
    }

    @Override
    public String toString() {
        return field_77994_a + "x " + item + ":" + meta;
    }
}
