package unnamed;

import org.jbox2d.common.Rot;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

public class PositionSolverManifold {
	public final Vec2 normal = new Vec2();
	public final Vec2 point = new Vec2();
	public float separation;
	
	public void initialize(PositionConstraint pc, final Transform xfA, final Transform xfB, int index) {
		final Rot xfa_q = xfA.q;
	    final Rot xfb_q = xfB.q;
	    Vec2 pcLocalPointIndex = pc.localPoints[index];
		switch (pc.type) {
			case CIRCLES:{
				Vec2 pointA = pc.localPoint;
				Vec2 pointB = pc.localPoints[0];
			    float pointAX = xfa_q.c*pointA.x - xfa_q.s*pointA.y + xfA.p.x;
			    float pointAY = xfa_q.s*pointA.x + xfa_q.c*pointA.y + xfA.p.y;
			    float pointBX = xfb_q.c*pointB.x - xfb_q.s*pointB.y + xfB.p.x;
			    float pointBY = xfb_q.s*pointB.x + xfb_q.c*pointB.y + xfB.p.y;
			    normal.x = pointBX - pointAX;
				normal.y = pointBY - pointAY;
				normal.normalize();
				point.x = 0.5f * (pointAX + pointBX);
				point.y = 0.5f * (pointAY + pointBY);
				separation = (pointBX-pointAX)*normal.x + (pointBY-pointAY)*normal.y - pc.radiusA - pc.radiusB;
				break;
		    }
			case FACE_A:{
				Vec2 norm = pc.localNormal;
				Vec2 pointA = pc.localPoint;
				normal.x = xfa_q.c*norm.x - xfa_q.s*norm.y;
				normal.y = xfa_q.s*norm.x + xfa_q.c*norm.y;
				float pointAX = xfa_q.c*pointA.x - xfa_q.s*pointA.y + xfA.p.x;
				float pointAY = xfa_q.s*pointA.x + xfa_q.c*pointA.y + xfA.p.y;
				float pointBX = xfb_q.c*pcLocalPointIndex.x - xfb_q.s*pcLocalPointIndex.y + xfB.p.x;
				float pointBY = xfb_q.s*pcLocalPointIndex.x + xfb_q.c*pcLocalPointIndex.y + xfB.p.y;
				separation = (pointBX-pointAX)*normal.x + (pointBY-pointAY)*normal.y - pc.radiusA - pc.radiusB;
				point.x = pointBX;
				point.y = pointBY;
			    break;
			}
		    case FACE_B:{
				Vec2 norm = pc.localNormal;
				Vec2 pointB = pc.localPoint;
				normal.x = xfb_q.c*norm.x - xfb_q.s*norm.y;
				normal.y = xfb_q.s*norm.x + xfb_q.c*norm.y;
				float pointBX = xfb_q.c*pointB.x - xfb_q.s*pointB.y + xfB.p.x;
				float pointBY = xfb_q.s*pointB.x + xfb_q.c*pointB.y + xfB.p.y;
				float pointAX = xfa_q.c*pcLocalPointIndex.x - xfa_q.s*pcLocalPointIndex.y + xfA.p.x;
				float pointAY = xfa_q.s*pcLocalPointIndex.x + xfa_q.c*pcLocalPointIndex.y + xfA.p.y;
				separation = (pointAX-pointBX)*normal.x + (pointAY-pointBY)*normal.y - pc.radiusA - pc.radiusB;
				point.x = pointAX;
				point.y = pointAY;
				normal.x = -normal.x;
				normal.y = -normal.y;
			    break;
		    }
		}
	}
}
