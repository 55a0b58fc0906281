/*
 * requestRoute converts both points to Mercator metres, then takes the online branch, which builds
 * a route service request, or the offline branch, which runs solve. solve builds a graph from the
 * building's nodes and links, joins temporary START and END nodes onto the nearest links, runs
 * shortestWays, walks the predecessors back from END, and cuts the way into floor parts in
 * toRouteResult. Every outcome reaches all registered listeners through the two listener
 * callbacks. Listeners must be added before requestRoute, since offline results are delivered
 * within that call.
 */
package com.zalvania.map.map3d.route;

import com.google.gson.Gson;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineSegment;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.map.network.BRTMapHttpClient;
import com.zalvania.map.network.callback.RouteServiceCallback;
import com.zalvania.map.network.entity.RouteServiceResult;
import com.zalvania.map.network.entity.building.MapInfo;
import com.zalvania.map.network.request.RouteServiceParams;
import com.zalvania.mapdata.BRTBuilding;
import com.zalvania.mapsdk.RoutePart;
import com.zalvania.mapsdk.RouteResult;
import com.zalvania.mapsdk.entity.RouteLinkV3;
import com.zalvania.mapsdk.entity.RouteNodeV3;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Solves routes in a building between two points, told to the listeners.
 * <p>
 * Online, the map service's route service is asked with the app key; it needs a licence, which
 * this manager does not hold, so its answer is told as a failure. Offline, the route is the
 * shortest way over the building's route network (Dijkstra): the points are taken to the nearest
 * link on their floor, and the floors are changed at switch nodes of the same switching id. The
 * result holds one part per stretch on a floor, in walking order. Offline routes are told at once,
 * on the calling thread; online answers on the network thread.
 */
public class BRTMapRouteManager {
    /** A point farther than this (in metres) from every link of its floor is outside the network. */
    static final double MAX_DISTANCE_TO_NETWORK = 20;
    /** What changing floors at a switch costs, in metres of walking. */
    static final double SWITCH_LENGTH = 10;

    /**
     * Ids of the temporary start and end nodes. They must not equal any route node id, or they
     * would overwrite that node's point, floor and edges.
     */
    private static final int START = -1;
    private static final int END = -2;

    private final BRTBuilding building;
    private final String appKey;
    private final List<BRTFloorInfo> floors;
    private final boolean online;
    /**
     * Listeners are only ever added, and each one is told every result and failure.
     */
    private final List<BRTRouteManagerListener> listeners = new ArrayList<>();

    /**
     * @param online true to ask the map service's route service, false to route over the
     *               building's own route network
     */
    public BRTMapRouteManager(BRTBuilding building, String appKey, List<BRTFloorInfo> floors, boolean online) {
        this.building = building;
        this.appKey = appKey;
        this.floors = floors;
        this.online = online;
    }

    public void addRouteManagerListener(BRTRouteManagerListener listener) {
        listeners.add(listener);
    }

    public void requestRoute(BRTPoint start, BRTPoint end) {
        // Latitude goes in first, then longitude; s[0] is x and s[1] is y, as the Coordinate and
        // params below use them.
        double[] s = BRTConvert.toMercator(start.getLatitude(), start.getLongitude());
        double[] e = BRTConvert.toMercator(end.getLatitude(), end.getLongitude());
        if (online) {
            requestRouteService(s, start.getFloorNumber(), e, end.getFloorNumber());
            return;
        }
        try {
            // Solving and notifying share one try, so a BRTRouteException from solve reaches the
            // listeners as a failure.
            BRTRouteResult result = new BRTRouteResult(solve(new Coordinate(s[0], s[1]), start.getFloorNumber(),
                    new Coordinate(e[0], e[1]), end.getFloorNumber()));
            for (BRTRouteManagerListener listener : listeners) {
                listener.didSolveRouteWithResult(this, result);
            }
        } catch (BRTRouteException ex) {
            fail(ex);
        }
    }

    private void requestRouteService(double[] start, int startFloor, double[] end, int endFloor) {
        RouteServiceParams params = new RouteServiceParams();
        // Coordinates go out in Mercator metres, as requestRoute converted them.
        params.buildingID = building.getBuildingID();
        params.startF = startFloor;
        params.startX = start[0];
        params.startY = start[1];
        params.endF = endFloor;
        params.endX = end[0];
        params.endY = end[1];
        params.appkey = appKey;
        // no licence is held: the service refuses the request
        new BRTMapHttpClient().getRouteService(params, new RouteServiceCallback() {
            @Override
            public void onFinish(RouteServiceResult result, String json) {
                // Every answer the service gives reaches the listeners as a failure carrying its
                // code and message.
                fail(new BRTRouteException("route service: " + result.getCode() + " " + result.getMsg()));
            }

            @Override
            public void onError(int code, Exception e) {
                fail(new BRTRouteException("route service: error " + code + " " + e.getMessage()));
            }
        }).start();
    }

    private void fail(BRTRouteException e) {
        for (BRTRouteManagerListener listener : listeners) {
            listener.didFailSolveRouteWithError(this, e);
        }
    }

    /** A way from one node to another and its length. */
    private static class Edge {
        final int to;
        final double length;

        Edge(int to, double length) {
            this.to = to;
            this.length = length;
        }
    }

    private RouteResult solve(Coordinate start, int startFloor, Coordinate end, int endFloor) throws BRTRouteException {
        // Without either list no graph can be built, so the route fails before any work.
        if (building.getRouteNodes() == null || building.getRouteLinks() == null) {
            throw new BRTRouteException("building " + building.getBuildingID() + " has no route network");
        }
        Map<Integer, Coordinate> points = new HashMap<>();
        Map<Integer, Integer> floorOf = new HashMap<>();
        Map<Integer, List<Edge>> edges = new HashMap<>();
        for (RouteNodeV3 node : building.getRouteNodes()) {
            // Node points are taken as x = lng and y = lat. The Mercator start and end are
            // measured against them, so the code takes them to be in the same units.
            points.put(node.getId(), new Coordinate(node.getPoint().getLng(), node.getPoint().getLat()));
            floorOf.put(node.getId(), node.getFloor());
            edges.put(node.getId(), new ArrayList<Edge>());
        }
        for (RouteLinkV3 link : building.getRouteLinks()) {
            int head = link.getHeadNode().getId();
            int tail = link.getEndNode().getId();
            // Length is the straight distance between the link's two nodes, both of which must be
            // among the route nodes.
            double length = points.get(head).distance(points.get(tail));
            // A one-way link runs from its head node to its end node only.
            edges.get(head).add(new Edge(tail, length));
            if (!isOneWay(link)) {
                edges.get(tail).add(new Edge(head, length));
            }
        }
        // Every pair of switch nodes with the same switching id on different floors is joined both
        // ways, since each order of the pair is visited, at SWITCH_LENGTH. This pass is quadratic
        // in the node count.
        for (RouteNodeV3 a : building.getRouteNodes()) {
            for (RouteNodeV3 b : building.getRouteNodes()) {
                if (isSwitch(a) && isSwitch(b) && a.getSwitchingId().equals(b.getSwitchingId())
                        && !a.getFloor().equals(b.getFloor())) {
                    edges.get(a.getId()).add(new Edge(b.getId(), SWITCH_LENGTH));
                }
            }
        }

        // Each point is matched on its own floor only, failing if no link lies within
        // MAX_DISTANCE_TO_NETWORK.
        RouteLinkV3 startLink = nearestLink(start, startFloor, points, "start");
        RouteLinkV3 endLink = nearestLink(end, endFloor, points, "end");
        Coordinate s = onLink(startLink, start, points);
        Coordinate e = onLink(endLink, end, points);
        // START and END join the graph at the projected points; they exist only in this call's
        // maps.
        points.put(START, s);
        points.put(END, e);
        floorOf.put(START, startFloor);
        floorOf.put(END, endFloor);
        edges.put(START, new ArrayList<Edge>());
        edges.put(END, new ArrayList<Edge>());
        // onto the start's link and off the end's link, in the directions the links allow
        int startHead = startLink.getHeadNode().getId();
        int startTail = startLink.getEndNode().getId();
        // Leaving the start, the tail is always reachable, and the head only on a two-way link.
        // For example, s 3 m from the head and 7 m from the tail of a one-way link gives only
        // START to tail, at 7.
        edges.get(START).add(new Edge(startTail, s.distance(points.get(startTail))));
        if (!isOneWay(startLink)) {
            edges.get(START).add(new Edge(startHead, s.distance(points.get(startHead))));
        }
        int endHead = endLink.getHeadNode().getId();
        int endTail = endLink.getEndNode().getId();
        // Arrival at the end mirrors this: from the head always, from the tail only on a two-way
        // link.
        edges.get(endHead).add(new Edge(END, e.distance(points.get(endHead))));
        if (!isOneWay(endLink)) {
            edges.get(endTail).add(new Edge(END, e.distance(points.get(endTail))));
        }
        // When both points share one link, a direct START to END edge is added. On a one-way link
        // this happens only if the end is no nearer the head than the start, i.e. ahead in the
        // link's direction. For example, start 2 m and end 5 m from the head give an edge of 3 m.
        if (startLink == endLink && (!isOneWay(startLink)
                || points.get(startHead).distance(s) <= points.get(startHead).distance(e))) {
            edges.get(START).add(new Edge(END, s.distance(e)));
        }

        // END missing from the predecessor map means Dijkstra never reached it.
        Map<Integer, Integer> previous = shortestWays(edges);
        if (!previous.containsKey(END)) {
            throw new BRTRouteException("no route from the start to the end");
        }
        LinkedList<Integer> way = new LinkedList<>();
        // START never gets a predecessor, as no edge leads into it, so the walk stops on reaching
        // it.
        for (Integer node = END; node != START; node = previous.get(node)) {
            way.addFirst(node);
        }
        way.addFirst(START);
        return toRouteResult(way, points, floorOf);
    }

    /** Dijkstra from START: the node before each node reached on its shortest way. */
    private static Map<Integer, Integer> shortestWays(Map<Integer, List<Edge>> edges) {
        // Queue entries are {distance, node id}, the id carried as a double and cast back.
        final Map<Integer, Double> distance = new HashMap<>();
        Map<Integer, Integer> previous = new HashMap<>();
        PriorityQueue<double[]> queue = new PriorityQueue<>(16, new Comparator<double[]>() {
            @Override
            public int compare(double[] a, double[] b) {
                return Double.compare(a[0], b[0]);
            }
        });
        distance.put(START, 0.0);
        queue.add(new double[]{0, START});
        while (!queue.isEmpty()) {
            double[] head = queue.poll();
            int node = (int) head[1];
            // A node may be queued again with a shorter distance; older entries for it are skipped
            // here instead of being removed.
            if (head[0] > distance.get(node)) {
                continue;
            }
            // Every node that can be reached has an edge list, since START, END and each route
            // node were given one.
            for (Edge edge : edges.get(node)) {
                double d = head[0] + edge.length;
                Double known = distance.get(edge.to);
                if (known == null || d < known) {
                    distance.put(edge.to, d);
                    previous.put(edge.to, node);
                    queue.add(new double[]{d, edge.to});
                }
            }
        }
        return previous;
    }

    /** Cuts the way into one part per stretch on a floor; a stretch of one point makes no part. */
    private RouteResult toRouteResult(List<Integer> way, Map<Integer, Coordinate> points,
                                      Map<Integer, Integer> floorOf) throws BRTRouteException {
        GeometryFactory factory = new GeometryFactory();
        List<RoutePart> parts = new ArrayList<>();
        List<Coordinate> stretch = new ArrayList<>();
        for (int i = 0; i < way.size(); i++) {
            Coordinate point = points.get(way.get(i));
            // Consecutive equal points are dropped, for example START projected exactly onto a
            // node, so no zero-length segment enters a line.
            if (stretch.isEmpty() || !stretch.get(stretch.size() - 1).equals2D(point)) {
                stretch.add(point);
            }
            int floor = floorOf.get(way.get(i));
            // A stretch closes at the last point, or where the next node is on another floor, so
            // switch edges are never drawn. For example, floors 1,1,1,2,2 give a three-point part
            // on floor 1 and a two-point part on floor 2.
            if (i == way.size() - 1 || floorOf.get(way.get(i + 1)) != floor) {
                // A floor visited at a single point, such as one passed through at a switch, gives
                // no part.
                if (stretch.size() > 1) {
                    parts.add(new RoutePart(factory.createLineString(stretch.toArray(new Coordinate[0])), mapInfo(floor)));
                }
                stretch.clear();
            }
        }
        // Happens only when every stretch collapsed to a single point.
        if (parts.isEmpty()) {
            throw new BRTRouteException("the start and the end are the same place");
        }
        return new RouteResult(parts);
    }

    /**
     * Looks the floor up by number among the constructor's floors; the first match wins.
     */
    private MapInfo mapInfo(int floor) throws BRTRouteException {
        for (BRTFloorInfo info : floors) {
            if (info.getFloorNumber() == floor) {
                // BRTFloorInfo keeps the fields of MapInfo under their names
                Gson gson = new Gson();
                return gson.fromJson(gson.toJson(info), MapInfo.class);
            }
        }
        throw new BRTRouteException("building " + building.getBuildingID() + " has no floor " + floor);
    }

    private RouteLinkV3 nearestLink(Coordinate point, int floor, Map<Integer, Coordinate> points, String what)
            throws BRTRouteException {
        RouteLinkV3 nearest = null;
        // The search starts at the limit, so only links within MAX_DISTANCE_TO_NETWORK can win.
        // Because of <=, the later link wins on equal distances.
        double nearestDistance = MAX_DISTANCE_TO_NETWORK;
        for (RouteLinkV3 link : building.getRouteLinks()) {
            if (link.getFloor() != floor) {
                continue;
            }
            double distance = segment(link, points).distance(point);
            if (distance <= nearestDistance) {
                nearest = link;
                nearestDistance = distance;
            }
        }
        if (nearest == null) {
            throw new BRTRouteException("the " + what + " is outside the route network of floor " + floor);
        }
        return nearest;
    }

    /**
     * Projects the point onto the link's segment, clamped to its ends.
     */
    private static Coordinate onLink(RouteLinkV3 link, Coordinate point, Map<Integer, Coordinate> points) {
        return segment(link, points).closestPoint(point);
    }

    private static LineSegment segment(RouteLinkV3 link, Map<Integer, Coordinate> points) {
        return new LineSegment(points.get(link.getHeadNode().getId()), points.get(link.getEndNode().getId()));
    }

    private static boolean isOneWay(RouteLinkV3 link) {
        // Null, or any value other than 1, counts as two-way.
        return link.getOneWay() != null && link.getOneWay() == 1;
    }

    private static boolean isSwitch(RouteNodeV3 node) {
        // A switch needs the flag set to 1 and a switching id; without an id it can't be paired.
        return node.getIsSwitching() != null && node.getIsSwitching() == 1 && node.getSwitchingId() != null;
    }

    /**
     * Told when a route is solved or can't be.
     */
    public interface BRTRouteManagerListener {
        void didSolveRouteWithResult(BRTMapRouteManager routeManager, BRTRouteResult routeResult);

        void didFailSolveRouteWithError(BRTMapRouteManager routeManager, BRTRouteException e);
    }

    /**
     * Why a route could not be solved.
     */
    public static class BRTRouteException extends Exception {
        public BRTRouteException(String message) {
            super(message);
        }
    }
}
