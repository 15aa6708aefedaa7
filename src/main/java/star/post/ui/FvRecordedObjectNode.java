package star.post.ui;

import java.beans.IntrospectionException;

import org.openide.util.actions.SystemAction;

import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.base.neo.ui.ClientServerObjectNode;
import star.post.FvRecordedObject;

/**
 * Base node for recorded objects. Its display name follows the object's presentation name and is
 * refreshed whenever the object's Changed observable fires.
 */
public class FvRecordedObjectNode extends ClientServerObjectNode
{
  /**
   * Observer of Name property changed for FvRecordedObjectNode.
   * It responsible for changing node name when FvRecordedObject name was changed.
   * Observer is attached to Changed observable of FvRecordedObject aggregate object.
   */
  private class NameChangedObserver extends NeoObserver
  {
    FvRecordedObjectNode _fvRecordedObjectNode = null;
    
    /**
     * Class constructor. Attaches observer to observable.
     * 
     * @param fvRecordedObjectNode
     */
    public NameChangedObserver(FvRecordedObjectNode fvRecordedObjectNode) {
      _fvRecordedObjectNode = fvRecordedObjectNode;
      // Registration happens in the constructor. From here until finish() the observable holds
      // this observer, and through it the node.
      _fvRecordedObjectNode.getFvRecordedObject().getChangedObservable().addObserver(this);
    }
    
    /**
     * Overridden NeoObserver method. Updates FvRecordedObjectNode name.
     */
    @Override
    public void update(NeoSubject subject, Object arg) {
      // Any Changed notification triggers a rename, not only name changes. The subject and arg are
      // ignored.
      _fvRecordedObjectNode.setName(_fvRecordedObjectNode.getFvRecordedObject());
    }
  }
  
  /** Observable listener */
  NameChangedObserver _nameChangedObserver = null;

  /** FvRecordedObject whom FvRecordedObjectNode represents. */
  FvRecordedObject _fvRecordedObject = null;

  /**
   * Constructs a FvRecordedObjectNode.
   * 
   * @param aFvRecordedObject The FvRecordedObject which will be
   *                          represented by this node.
   * @throws IntrospectionException
   */
  public FvRecordedObjectNode(FvRecordedObject aFvRecordedObject) 
      throws IntrospectionException {
    super(aFvRecordedObject);
    
    _fvRecordedObject = aFvRecordedObject;
    // _fvRecordedObject must be assigned first, because the observer's constructor reads it
    // through getFvRecordedObject.
    _nameChangedObserver = new NameChangedObserver(this);
    // Sets the initial name. The observer only reacts to later changes.
    setName(aFvRecordedObject);
  }
  
  /**
   * Variant of FvRecordedObjectNode constructor with using manager argument.
   * 
   * @param aFvRecordedObject
   * @param man
   * @throws IntrospectionException
   */
  public FvRecordedObjectNode(FvRecordedObject aFvRecordedObject, FvRecordedObject man)
      throws IntrospectionException {
    super(aFvRecordedObject, man);
    
    _fvRecordedObject = aFvRecordedObject;
    _nameChangedObserver = new NameChangedObserver(this);
    // Same order as the one-argument constructor: field, then observer, then name.
    setName(aFvRecordedObject);
  }

  /**
   * Gets the FvRecordedObject object represented by the node.
   * 
   * @return FvRecordedObject 
   */
  protected FvRecordedObject getFvRecordedObject() {
    return _fvRecordedObject;
  }
  
  /** 
   * Returns an array of SystemActions <ul> 
   *    <li> EditNode </ul> that can be performed 
   * on a FvRecordedObjectNode.
   *
   * @return array of SystemActions
   */
  protected SystemAction[] createActions()
  {
    // Edit is the only action offered.
    return new SystemAction[] { 
      getEditAction() 
    };
  }
  
  /**
   * Detaches the name observer when the node is no longer shown.
   */
  public void finish()
  {
    getFvRecordedObject().getChangedObservable().deleteObserver(_nameChangedObserver);
    super.finish();
  }
  
  /**
   * Sets node name from FvRecordedObject argument name.
   * 
   * @param aFvRecordedObject
   */
  private void setName(FvRecordedObject aFvRecordedObject) {
    setDisplayName(aFvRecordedObject.getPresentationName());
  }
}
