// Stand-in for the host app's marker type of a plug-in's settings model.
package com.lt.plugin;

public interface IPluginModel {
}
