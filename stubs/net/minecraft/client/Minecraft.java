// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private boolean singleplayer;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** The host says whether the client plays in single player. */
    public void setSingleplayer(boolean singleplayer) {
        this.singleplayer = singleplayer;
    }

    public boolean func_71387_A() {
        return singleplayer;
    }

    /** Runs the task on the client thread; here that is the calling thread, at once. */
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
