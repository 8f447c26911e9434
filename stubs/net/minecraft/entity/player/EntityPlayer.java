// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraft.entity.player;

public class EntityPlayer {
    private final String name;

    public EntityPlayer(String name) {
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }
}
