#ifdef GL_ES
precision mediump float;
#endif

// Blurs u_texture along y with a 9-tap gaussian kernel, taps blurStep apart.
varying vec4 v_color;
varying vec2 v_texCoords;

uniform sampler2D u_texture;
uniform float blurStep;

void main() {
    vec2 d = vec2(0.0, blurStep);
    vec4 sum = texture2D(u_texture, v_texCoords) * 0.2270270270;
    sum += (texture2D(u_texture, v_texCoords - d) + texture2D(u_texture, v_texCoords + d)) * 0.1945945946;
    sum += (texture2D(u_texture, v_texCoords - 2.0 * d) + texture2D(u_texture, v_texCoords + 2.0 * d)) * 0.1216216216;
    sum += (texture2D(u_texture, v_texCoords - 3.0 * d) + texture2D(u_texture, v_texCoords + 3.0 * d)) * 0.0540540541;
    sum += (texture2D(u_texture, v_texCoords - 4.0 * d) + texture2D(u_texture, v_texCoords + 4.0 * d)) * 0.0162162162;
    gl_FragColor = v_color * sum;
}
