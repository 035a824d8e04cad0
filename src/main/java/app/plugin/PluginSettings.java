/*
 * Implements IPluginModel with one flag, include_system, which defaults to false.
 */
package app.plugin;

import com.lt.plugin.IPluginModel;

// 插件设置模型
public class PluginSettings implements IPluginModel {
    public boolean include_system;
}
