package star.post;

import java.util.Collection;

/**
 * Additional interface that a source object may inherit from to provide state names, which can be
 * used by time step animations and other objects that involve discrete states.
 */
public interface StateNameProvider {

  /**
   * Get the names of the states provided by the document.
   *
   * @return a collection of strings representing the states names.
   */
  Collection<String> getStateNames();
}
