/*
 * Plays a decoded animated GIF as the background of a panel by cycling its frames on a timed loop.
 * LoadGif decodes a file, or takes it from a cache shared across the process, into a list of
 * bitmap-and-delay records and sizes the panel to the whole screen. ShowImpl makes the panel
 * visible and starts a resumable loop tagged with a new value of the animation counter. Stop and
 * later ShowImpl calls bump that counter, which makes any running loop end after its current
 * sleep. LoadGif must run before ShowImpl because the loop reads the shared frame list.
 */
package zalbelio.arianasayd;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

public class gifviewer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance; the first instance to initialize fills it, and later instances
     * reuse the same table.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "zalbelio.arianasayd.gifviewer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called directly by reflection; otherwise it is raised
        // as an event, so the fields below are reset either way.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", zalbelio.arianasayd.gifviewer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _eventname = "";
public Object _eventtarget = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public int _backgroundcolor = 0;
/**
 * Counts how many times the animation has been started or stopped; a loop keeps running only while
 * this matches the value it was started with.
 */
public int _animationindex = 0;
public int _gravity = 0;
public anywheresoftware.b4a.objects.collections.List _frames = null;
public httputils2service _httputils2service = null;
public zalbelio.arianasayd.main _main = null;
public zalbelio.arianasayd.home _home = null;
public zalbelio.arianasayd.music _music = null;
public zalbelio.arianasayd.playpage _playpage = null;
public zalbelio.arianasayd.menu _menu = null;
/**
 * Restarting increments the counter, so the old loop exits and a new one begins from the start of
 * the frame list.
 */
public String  _restartifvisible() throws Exception{
if (_panel.getVisible()) { 
_showimpl();};
return "";
}
public String  _class_globals() throws Exception{
_eventname = "";
_eventtarget = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_backgroundcolor = (int)(0xfff0f8ff);
_animationindex = 0;
_gravity = 0;
_frames = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * The designer's base panel becomes the drawing surface and stays hidden until ShowImpl.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _basepanel,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_panel = _basepanel;
_panel.setVisible(__c.False);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _tag,String _eventname) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
_eventtarget = _tag;
return "";
}
public String  _loadgif(String _dir,String _filename) throws Exception{
String _filewithpath = "";
GifDecoder _decoder = null;
int _i = 0;
zalbelio.arianasayd.gifviewer._bitmapanddelay _b = null;
zalbelio.arianasayd.gifviewer._bitmapanddelay _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// assets are copied to the internal folder before decoding
if ((_dir).equals(__c.File.getDirAssets())) { 
__c.File.Copy(__c.File.getDirAssets(),_filename,__c.File.getDirInternal(),_filename);
_dir = __c.File.getDirInternal();
 };
// The cache key is the full path after any assets copy, so an asset file is keyed by its
// internal-folder path.
_filewithpath = __c.File.Combine(_dir,_filename);
// decoded frames are cached by full path
if (main._gifcache.IsInitialized()==__c.False) { 
main._gifcache.Initialize();};
// On a cache hit, nothing is decoded and the stored list is used as it is.
if (main._gifcache.ContainsKey((Object)(_filewithpath))) { 
_frames.setObject((java.util.List)(main._gifcache.Get((Object)(_filewithpath))));
 }else {
_decoder = new GifDecoder();
_decoder.Load(_dir,_filename);
_frames.Initialize();
{
final int step36 = 1;
// The bound is inclusive, so a 3-frame GIF gives indexes 0, 1 and 2; a file with no frames leaves
// the list empty, and the Get(0) below then fails.
final int limit36 = (int) (_decoder.getFrameCount()-1);
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
_b = new zalbelio.arianasayd.gifviewer._bitmapanddelay();
_b.Initialize();
_b.bmp.setObject((android.graphics.Bitmap)(_decoder.Frame(_i)));
_b.Delay = _decoder.Delay(_i);
_frames.Add((Object)(_b));
 }
};
// Freshly decoded frames are stored so that later loads of the same path skip decoding.
main._gifcache.Put((Object)(_filewithpath),_frames.getObject());
 };
_bd = (zalbelio.arianasayd.gifviewer._bitmapanddelay)(_frames.Get((int) (0)));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = _bd.bmp;
// The panel is stretched to the full screen, and FILL gravity makes each frame scale to it.
_panel.setWidth(__c.PerXToCurrent((float) (100),ba));
_panel.setHeight(__c.PerYToCurrent((float) (100),ba));
_gravity = __c.Gravity.FILL;
return "";
}
/**
 * The work index is the counter value at start time; the loop compares it with the live counter on
 * each pass.
 */
public void  _startanimation(int _myworkindex) throws Exception{
ResumableSub_ShowImpl rsub = new ResumableSub_ShowImpl(this,_myworkindex);
rsub.resume(ba, null);
}
// cycles through the frames until the animation index changes
public static class ResumableSub_ShowImpl extends BA.ResumableSub {
public ResumableSub_ShowImpl(zalbelio.arianasayd.gifviewer parent,int _myworkindex) {
this.parent = parent;
this._myworkindex = _myworkindex;
}
zalbelio.arianasayd.gifviewer parent;
int _myworkindex;
int _i = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bdclip = null;
zalbelio.arianasayd.gifviewer._bitmapanddelay _bd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = (int) (0);
break;

case 1:
this.state = 4;
// When Stop or ShowImpl has changed the counter, this test fails and the state machine moves to 4
// and then finishes.
while (_myworkindex==parent._animationindex) {
this.state = 3;
break;
}
break;

case 3:
this.state = 1;
// The index is advanced before drawing, so with 3 frames the order is 1, 2, 0, 1 and so on; the
// list must be non-empty because the modulo divides by its size.
_i = (int) ((_i+1)%parent._frames.getSize());
_bdclip = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd = (zalbelio.arianasayd.gifviewer._bitmapanddelay)(parent._frames.Get(_i));
_bdclip.Initialize((android.graphics.Bitmap)(_bd.bmp.getObject()));
_bdclip.setGravity(parent._gravity);
parent._panel.setBackground((android.graphics.drawable.Drawable)(_bdclip.getObject()));
// The loop pauses for the frame's own delay and comes back in state 5, which returns to the
// counter check.
parent.__c.Sleep(ba,this,_bd.Delay);
this.state = 5;
return;
case 5:
this.state = 1;
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public String  _showimpl() throws Exception{
_panel.setVisible(__c.True);
_animationindex = (int) (_animationindex+1);
_startanimation(_animationindex);
return "";
}
public String  _stop() throws Exception{
_panel.setVisible(__c.False);
_animationindex = (int) (_animationindex+1);
return "";
}
/**
 * Holds one decoded frame bitmap together with the delay that Sleep waits after showing it.
 */
public static class _bitmapanddelay{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp;
public int Delay;
public void Initialize() {
IsInitialized = true;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
Delay = 0;
}
@Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only the name STOP is dispatched; any other name gets the not-found marker.
return BA.fastSubCompare(sub, "STOP") ? _stop() : BA.SubDelegator.SubNotFound;
}
}
