/*
 * A hit-test walker for nodes whose kind bits include 16: every candidate is accepted and each hit
 * is forwarded unchanged. findHitNode searches depth-first for a boundary node whose isBoundary is
 * true. Aggregate nodes are expanded into their flagged children, and siblings waiting their turn
 * are kept in a buffer. The next node comes from BackPressStack.popLast, and the search returns
 * false once no node is left.
 */
package unnamed;

public final class ModifierNodeWalker implements HitTestWalker
{
	@Override
	public final int getKindMask()
	{
		return 16;
	}
	
	@Override
	public final boolean shouldHitTest(HitTest result)
	{
		return true;
	}
	
	@Override
	public final void dispatchHit(HitTest hitTest, long pointerId, HitPath hitResult, int hitDepth, boolean isTouch)
	{
		hitTest.hit(pointerId, hitResult, hitDepth, isTouch);
	}
	
	@Override
	public final boolean findHitNode(GeometryReader hitNode)
	{
		ArrayBuffer arrayBuffer = null;
		while (true)
		{
			int length = 0;
			if (hitNode == null)
			{
				return false;
			}
			// A boundary node that is not a boundary is not expanded, and neither is any other
			// non-aggregate node. Both fall through to the buffer.
			if (hitNode instanceof BoundaryNode)
			{
				if (((BoundaryNode) hitNode).isBoundary())
				{
					return true;
				}
			}
			else if ((hitNode.kinds & 16) != 0 && hitNode instanceof AggregateNode)
			{
				for (GeometryReader geometryReader = ((AggregateNode) hitNode).head; geometryReader != null; geometryReader = geometryReader.next)
				{
					if ((geometryReader.kinds & 16) != 0)
					{
						++length;
						if (length == 1)
						{
							hitNode = geometryReader;
						}
						else
						{
							if (arrayBuffer == null)
							{
								arrayBuffer = new ArrayBuffer(new GeometryReader[16]);
							}
							// On the second flagged child, the first one, still held in hitNode,
							// is moved into the buffer as well. Both siblings then wait there, and
							// because hitNode is now null the next node is taken from the buffer.
							if (hitNode != null)
							{
								arrayBuffer.add(hitNode);
								hitNode = null;
							}
							arrayBuffer.add(geometryReader);
						}
					}
				}
				// a single matching child is visited directly without using the buffer
				if (length == 1)
				{
					continue;
				}
			}
			hitNode = BackPressStack.popLast(arrayBuffer);
		}
	}
}
