/*
 * Tree node for a SolutionRepresentation whose action list is limited to copy, paste and delete,
 * overriding the actions FvRepresentationNode would otherwise create.
 */
package star.post.ui;

import java.beans.IntrospectionException;

import org.openide.actions.CopyAction;
import org.openide.actions.DeleteAction;
import org.openide.actions.PasteAction;
import org.openide.util.actions.SystemAction;

import star.common.ui.FvRepresentationNode;
import star.post.SolutionRepresentation;

public class SolutionRepresentationNode extends FvRepresentationNode
{
  private SolutionRepresentation _rep;

  public SolutionRepresentationNode(SolutionRepresentation aRep)
    throws IntrospectionException
  {
    super(aRep);

    _rep = aRep;
  }

  protected SystemAction[] createActions()
  {
    // There are no separators here, so the three standard actions form one group, and the edit
    // action used by sibling nodes is absent.
    return new SystemAction[] {
        SystemAction.get(CopyAction.class),
        SystemAction.get(PasteAction.class),
        SystemAction.get(DeleteAction.class)
    };
  }
}
