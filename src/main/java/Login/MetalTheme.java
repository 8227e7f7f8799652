/*
 * A Metal look-and-feel theme that keeps the default theme except that menu and window-title
 * backgrounds use Global_2.light_blue.
 */
package Login;

import Global.Global_2;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class MetalTheme extends DefaultMetalTheme {
    
    @Override
    public ColorUIResource getMenuBackground() {
        return new ColorUIResource(Global_2.light_blue);
    }

    @Override
    public ColorUIResource getWindowTitleBackground() {
        return new ColorUIResource(Global_2.light_blue);
    }
    
}
