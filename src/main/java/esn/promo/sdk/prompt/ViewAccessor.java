/*
 * Maps tween type codes to View properties for the tween engine: 1 position, 2 center, 3 scale, 4
 * rotation, 5 alpha, 6 background color. getValues fills the array and returns how many slots it
 * used; setValues writes those slots back to the view.
 */
package esn.promo.sdk.prompt;

import android.graphics.Color;
import android.view.View;

import aurelienribon.tweenengine.TweenAccessor;

public final class ViewAccessor
    implements TweenAccessor
{

    /**
     * True when assertions are off for TweenHelper's class; it decides whether an unknown type
     * throws or is ignored.
     */
    private static final boolean assertionsDisabled = !TweenHelper.class.desiredAssertionStatus();

    public ViewAccessor()
    {
    }

    public final int getValues(Object target, int tweenType, float targetValues[])
    {
        byte valueCount = -1;
        View view = (View)target;
        switch (tweenType) {
	        case 1:
	            targetValues[0] = view.getX();
	            targetValues[1] = view.getY();
	            valueCount = 2;
	            break;
	
	        case 4:
	            targetValues[0] = view.getRotation();
	            valueCount = 1;
	            break;
	
	        case 5:
	            targetValues[0] = view.getAlpha();
	            return 1;
	
	        case 2:
	            // Width and height are halved in int arithmetic; e.g. x 10 and width 101 give 10 +
	            // 50 = 60.
	            targetValues[0] = view.getX() + view.getWidth() / 2;
	            targetValues[1] = view.getY() + view.getHeight() / 2;
	            valueCount = 2;
	            break;
	
	        case 3:
	            targetValues[0] = view.getScaleX();
	            targetValues[1] = view.getScaleY();
	            valueCount = 2;
	            break;
	
	        case 6:
	            // Writes nothing into the array but reports three slots, matching the three
	            // channels setValues reads.
	            valueCount = 3;
	            break;
	
		    default:
	            break;
        }
        // An unknown type throws when assertions are enabled; otherwise -1 is returned.
        if (valueCount == -1 && !assertionsDisabled)
        {
            throw new AssertionError();
        } else
        {
            return valueCount;
        }
    }

    public final void setValues(Object target, int tweenType, float targetValues[])
    {
        View view = (View)target;
        switch (tweenType) {
	        case 1:
	            view.setX(targetValues[0]);
	            view.setY(targetValues[1]);
	            break;
	
	        case 4:
	            view.setRotation(targetValues[0]);
	            break;
	
	        case 5:
	            view.setAlpha(targetValues[0]);
	            break;
	
	        case 2:
	            // Reverses case 2, turning a center point back into the view's top-left x/y.
	            view.setX(targetValues[0] - view.getWidth() / 2);
	            view.setY(targetValues[1] - view.getHeight() / 2);
	            break;
	
	        case 3:
	            view.setScaleX(targetValues[0]);
	            view.setScaleY(targetValues[1]);
	            break;
	
	        case 6:
	            // Each channel is truncated to int before Color.argb packs it.
	            view.setBackgroundColor(Color.argb((int)view.getAlpha(), (int)targetValues[0], (int)targetValues[1], (int)targetValues[2]));
	            return;
	            
		    default:
		        if (!assertionsDisabled)
		            throw new AssertionError();
		        else 
		            return;
        }
    }

}
