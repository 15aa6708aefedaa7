/*
 * Property editor whose choices are every SolutionHistory held by the simulation's
 * SolutionHistoryManager, copied into a new Vector each time options are requested.
 */
package star.post.ui;

import java.util.Collection;
import java.util.Vector;

import org.openide.nodes.Node;

import star.coremodule.beaninfo.NodeComboPropertyEditor;
import star.post.SolutionHistory;
import star.post.SolutionHistoryManager;

public class SolutionHistoryEditor extends NodeComboPropertyEditor
{
  public Collection getOptions(Node context)
  {
    return new Vector<SolutionHistory>(getSimulation().get(SolutionHistoryManager.class).getSolutionHistories());
  }
}
