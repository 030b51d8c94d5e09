/*
 * A properties-file configuration read from the given path, with no added behaviour.
 */
package veltavel.server;

import com.sk89q.worldedit.util.PropertiesConfiguration;

import java.io.File;

public class Edu_WE_PropertiesConfiguration extends PropertiesConfiguration {

  public Edu_WE_PropertiesConfiguration(File path) { 
      super(path);
  } 
}
