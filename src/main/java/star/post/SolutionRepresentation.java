/*
 * Finite-volume representation backed by a recorded solution view linked under the
 * RecordedSolutionView tag. The view supplies the presentation name and the animation flag. The
 * 2D/3D checks first ask the base class and then fall back to server flags for recorded objects.
 * Field-function availability is decided from a stored list of recorded function names, with
 * compiled functions always counted as available.
 */
package star.post;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.common.CompiledFieldFunction;
import star.common.FieldFunctionManager;
import star.common.FvRepresentation;
import star.common.RootObject;
import star.common.SolutionView;
import star.common.SolutionViewProvider;
import star.coremodule.ApplicationManager;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Solution Representation", hint = "A Stored Finite Volume Representation")
public class SolutionRepresentation extends FvRepresentation implements SolutionViewProvider
{
    public static final String HAS_3D_RECORDED_OBJECT_TAG = "Has3DRecordedObject";
    public static final String HAS_2D_RECORDED_OBJECT_TAG = "Has2DRecordedObject";
    public final static String RECORDED_SOLUTION_VIEW_TAG = "RecordedSolutionView";
    public final static String FUNCTION_NAMES_TAG = "FunctionNames";

    public SolutionRepresentation(ClientServerObjectKey key)
    {
        super(key);
    }


    /**
     * Returns the linked view's presentation name; getSolutionView below returns the object
     * itself.
     */
    @StarBeanProperty(display = "Solution View", hint = "The associated solution view")
    public String getRecordedSolutionView()
    {
        RecordedSolutionView rsv = (RecordedSolutionView)getClientServerObject(RECORDED_SOLUTION_VIEW_TAG);
        return rsv.getPresentationName();
    }

    public SolutionView getSolutionView()
    {
        return (SolutionView)getClientServerObject(RECORDED_SOLUTION_VIEW_TAG);
    }

    private Collection<String> getFunctionNames(){
        return getStringVector(FUNCTION_NAMES_TAG);
    }

    /**
     * Compiled field functions always count as available. Otherwise the name must equal one of the
     * recorded names exactly: "Pressure" recorded means true, while "pressure" means false. If the
     * manager has no function of that name, the instanceof check fails and the list search still
     * runs.
     */
    @Deprecated
    public boolean isAvailable(String fieldFunctionName)
    {
        RootObject root = ApplicationManager.getSingleton().getRootObject(this);
        FieldFunctionManager ffm = root.get(FieldFunctionManager.class);

        if(ffm.getFunction(fieldFunctionName) instanceof CompiledFieldFunction) return true;

        for (String functionName : getFunctionNames()){
            if(fieldFunctionName.equals(functionName)){
                return true;
            }

        }
        return false;
    }

    /**
     * Get if this object supports animation.
     *
     * @return true if this object supports animation, false if not
     */
    public boolean isAnimationEnabled() {
        // The answer comes entirely from the linked RecordedSolutionView.
        RecordedSolutionView rsv = (RecordedSolutionView)getClientServerObject(RECORDED_SOLUTION_VIEW_TAG);
        return rsv.hasAnimation();
    }

    /**
     * Intentionally empty in this representation.
     */
    public void updateAnimation()
    {

    }

    /**
     * Get the type of this representation.
     *
     * @return the type
     */
    public String getRepresentationType()
    {
        return "SolutionRepresentation";
    }

    private boolean has3DFvRecordedObject()
    {
        return this.getBoolean(HAS_3D_RECORDED_OBJECT_TAG);
    }

    private boolean has2DFvRecordedObject()
    {
        return this.getBoolean(HAS_2D_RECORDED_OBJECT_TAG);
    }

    /**
     * The base class is asked first; if it finds no 3D part, the server flag for a recorded 3D
     * object decides.
     */
    @Override
    public boolean isAtLeastOne3D() {

        if(super.isAtLeastOne3D()){
            return true;
        }
        return has3DFvRecordedObject();
    }

    @Override
    public boolean isAtLeastOne2D() {

        if(super.isAtLeastOne2D())
            return true;

        return has2DFvRecordedObject();
    }

    /**
     * Same answer as isAtLeastOne3D, so a mix of 2D and 3D content counts as 3D.
     */
    public boolean is3D() {
        return isAtLeastOne3D();
    }

}
