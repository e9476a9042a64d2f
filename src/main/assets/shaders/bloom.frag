#ifdef GL_ES
precision mediump float;
#endif

// Adds the blurred lights (texture unit 1) over the scene (texture unit 0).
varying vec4 v_color;
varying vec2 v_texCoords;

uniform sampler2D u_texture;
uniform sampler2D u_texture_lights;

void main() {
    vec4 scene = texture2D(u_texture, v_texCoords) * v_color;
    vec4 lights = texture2D(u_texture_lights, v_texCoords);
    gl_FragColor = clamp(scene + lights, 0.0, 1.0);
}
