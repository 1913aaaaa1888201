// Prints a few resource ids from the game's table and the bundled library's table.
// Run after `mvn -B verify`: java -cp target/classes examples/ResourceIds.java
public class ResourceIds {
    public static void main(String[] args) {
        print("com.ixmevan.lklink91.R.layout.game_demo", com.ixmevan.lklink91.R.layout.game_demo);
        print("com.ixmevan.lklink91.R.string.app_name", com.ixmevan.lklink91.R.string.app_name);
        print("com.ixmevan.lklink91.R.id.game_gl_surfaceview", com.ixmevan.lklink91.R.id.game_gl_surfaceview);
        print("com.nd.commplatform.activity1.R.string.nd_update", com.nd.commplatform.activity1.R.string.nd_update);
        print("com.ixmevan.lklink91.R.string.nd_update", com.ixmevan.lklink91.R.string.nd_update);
    }

    private static void print(String name, int id) {
        System.out.printf("%s = 0x%08x%n", name, id);
    }
}
