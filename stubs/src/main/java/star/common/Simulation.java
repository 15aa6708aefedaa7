// Stand-in for the host application's class: a new simulation with the objects the module works with.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.locale.annotation.StarBean;
import star.post.CurrentSolutionView;
import star.post.SolutionAnimationDirector;
import star.post.SolutionHistoryManager;
import star.post.SolutionViewManager;

@StarBean(display = "Simulation")
public class Simulation extends RootObject {
    private final List<Units> _units = new ArrayList<>();

    /**
     * Builds its own server inside the constructor and fills the simulation at once with a fixed
     * set of objects. In the host application, a simulation's objects come from its server and the
     * case it loads, not from a constructor.
     */
    public Simulation() {
        super(new ClientServerObjectKey(new SimulationServer(), null));
        SimulationServer server = (SimulationServer) getServer();
        serverSet(NamedObject.PRESENTATION_NAME_TAG, "Simulation");
        // Only the units s and ms exist in this stub, so getUnits gives null for any other name.
        // The host application's simulation offers a much larger set of units.
        _units.add(new Units("s", 1.0));
        _units.add(new Units("ms", 1.0e-3));

        // These five parts are fixed. Fluid and Solid have dimension 3, so isRegion makes them
        // regions; Inlet, Outlet and Wall have dimension 2, so they are boundaries. A real
        // simulation takes its parts from its geometry or mesh.
        for (String[] p : new String[][] {{"Fluid", "3"}, {"Solid", "3"}, {"Inlet", "2"}, {"Outlet", "2"}, {"Wall", "2"}}) {
            Part part = server.create(Part.class, this);
            part.serverSet(NamedObject.PRESENTATION_NAME_TAG, p[0]);
            part.serverSet(Part.DIMENSION_TAG, Integer.parseInt(p[1]));
            add(part);
        }
        FieldFunctionManager functions = server.create(FieldFunctionManager.class, this);
        server.addFieldFunction(functions, FieldFunction.class, "Pressure", FieldFunctionTypeOption.Type.SCALAR);
        server.addFieldFunction(functions, FieldFunction.class, "Temperature", FieldFunctionTypeOption.Type.SCALAR);
        server.addFieldFunction(functions, FieldFunction.class, "Velocity", FieldFunctionTypeOption.Type.VECTOR);
        server.addFieldFunction(functions, CompiledFieldFunction.class, "Position", FieldFunctionTypeOption.Type.POSITION);
        add(functions);

        add(server.create(SolutionHistoryManager.class, this));
        SolutionViewManager views = server.create(SolutionViewManager.class, this);
        views.addObject(server.create(CurrentSolutionView.class, views), "Current Solution View");
        views.serverSet(SolutionViewManager.SOLUTION_ANIMATION_DIRECTOR_TAG, server.create(SolutionAnimationDirector.class, views));
        add(views);

        RepresentationManager representations = server.create(RepresentationManager.class, this);
        FvRepresentation volumeMesh = server.create(FvRepresentation.class, representations);
        volumeMesh.serverSet(FvRepresentation.PARTS_TAG, getParts());
        representations.addObject(volumeMesh, "Volume Mesh");
        add(representations);

        Model model = server.create(Model.class, this);
        model.serverSet(NamedObject.PRESENTATION_NAME_TAG, "Harmonic Balance");
        add(model);
        Solver solver = server.create(Solver.class, this);
        solver.serverSet(NamedObject.PRESENTATION_NAME_TAG, "Modal Solver");
        add(solver);
    }

    public RepresentationManager getRepresentationManager() {
        return get(RepresentationManager.class);
    }

    public List<Part> getParts() {
        List<Part> parts = new ArrayList<>();
        for (ClientServerObject o : getObjects()) {
            if (o instanceof Part) {
                parts.add((Part) o);
            }
        }
        return parts;
    }

    public Units getUnits(String name) {
        for (Units u : _units) {
            if (u.getPresentationName().equals(name)) {
                return u;
            }
        }
        return null;
    }

    public String getPresentationName() {
        return getString(NamedObject.PRESENTATION_NAME_TAG);
    }

    /** The visible children, in their order. */
    @Override
    public Collection<Object> getChildren() {
        List<SimulationChild> children = new ArrayList<>();
        for (ClientServerObject o : getObjects()) {
            if (o instanceof SimulationChild && ((SimulationChild) o).childVisible()) {
                children.add((SimulationChild) o);
            }
        }
        children.sort(Comparator.comparingInt(SimulationChild::childOrder));
        return new ArrayList<>(children);
    }
}
